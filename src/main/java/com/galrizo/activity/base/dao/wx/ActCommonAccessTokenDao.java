/*
 * Stores fetched access tokens in Act_Common_AccessToken and reads back the newest one, both
 * through a DbHelper that the caller supplies. Each insert stamps the row with the server's
 * current time. A reader can therefore combine CreateTime and ValidTime from findAccessTokenLast
 * to judge whether the stored token is still usable.
 */
package com.galrizo.activity.base.dao.wx;

import com.galrizo.activity.base.vo.wx.ActCommonAccessTokenVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;

public class ActCommonAccessTokenDao {

	/**
	 * 微信的accessToken插入到数据库
	 * @param acatv
	 * @param dh
	 * @return
	 * @throws SQLException
	 */
	public boolean addAccessToken(ActCommonAccessTokenVo acatv,DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO ");
		sb.append("Act_Common_AccessToken");
		sb.append("(`AccessToken`,`CreateTime`,`ValidTime`)  ");
		sb.append("VALUES(?,?,?)");
		List<SqlParameter> params = new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.VARCHAR, acatv.getAccessToken()));
		// CreateTime comes from the clock at insert time, not from the value object, so any time
		// set on acatv is ignored.
		params.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		params.add(new SqlParameter(Types.INTEGER, acatv.getValidTime()));

		int count = dh.executeUpdate(sb.toString(), params);
		return count > 0;
	}
	
	/**
	 * 在数据库中找到最后一条记录
	 * @param dh
	 * @return
	 * @throws SQLException
	 */
	public ActCommonAccessTokenVo findAccessTokenLast(DbHelper dh) throws SQLException{
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		sb.append("`Id`,`AccessToken`,`CreateTime`,`ValidTime` FROM  ");
		sb.append("Act_Common_AccessToken");
		sb.append(" WHERE 1=1  ");
		// Only the row with the highest Id is returned, and the method returns null when the table
		// has no rows.
		sb.append("ORDER BY  Id DESC ");
		sb.append("LIMIT 1");
		
	    List<ActCommonAccessTokenVo> list = dh.executeQuery(sb.toString(), null,
				ActCommonAccessTokenVo.class);
		
		if(null !=list && list.size()>0){
			return list.get(0);
		}
		
		return null;
	}
	
	
}
