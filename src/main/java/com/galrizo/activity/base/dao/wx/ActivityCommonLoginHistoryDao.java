/*
 * Writes one login record per call to Act_Common_Login_History through the caller's DbHelper and
 * reports whether a row was inserted.
 */
package com.galrizo.activity.base.dao.wx;

import com.galrizo.activity.base.util.ParseUnionIDUtil;
import com.galrizo.activity.base.vo.wx.ActCommonLoginHistoryVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;

public class ActivityCommonLoginHistoryDao {

	
	public boolean insert(DbHelper dh,ActCommonLoginHistoryVo lhv) throws SQLException{
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO ");
		sb.append("Act_Common_Login_History");
		sb.append("(`openid`,`loginTime`,`project`,`plat`,`remark`) ");
		sb.append("values(?,?,?,?,?)");
		
		List<SqlParameter> paramsList = new ArrayList<SqlParameter>();
		// The openid column gets the key that ParseUnionIDUtil.mergeID builds from project and
		// openid, the same helper WXUserInfoDao uses for its openid column, rather than the raw
		// openid.
		paramsList.add(new SqlParameter(Types.VARCHAR, ParseUnionIDUtil.mergeID(lhv.getProject(), lhv.getOpenid())));
		// Unlike the other inserts here, the time comes from the value object, so the caller must
		// set it.
		paramsList.add(new SqlParameter(Types.TIMESTAMP, lhv.getLoginTime()));
		paramsList.add(new SqlParameter(Types.VARCHAR, lhv.getProject()));
		paramsList.add(new SqlParameter(Types.VARCHAR, lhv.getPlat()));
		paramsList.add(new SqlParameter(Types.VARCHAR, lhv.getRemark()));
		
		int count = dh.executeUpdate(sb.toString(), paramsList);
		return count>0;
	}
}
