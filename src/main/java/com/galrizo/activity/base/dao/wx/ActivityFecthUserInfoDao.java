/*
 * Tracks openids in Act_Fecth_UserInfo. It inserts one openid per call with the current time,
 * lists every stored openid, and loads one row by openid. Reads go through DbHelper's RowSet form,
 * and columns are read by name.
 */
package com.galrizo.activity.base.dao.wx;

import com.galrizo.activity.base.vo.wx.ActFecthUserInfo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.RowSet;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;

public class ActivityFecthUserInfoDao {
	public int  insertAFUserInfo(String openid,DbHelper helper) throws SQLException{
		String  sql="insert into Act_Fecth_UserInfo(openid, createTime) values(?,?)";
		List<SqlParameter> list=new ArrayList<SqlParameter>();
		list.add(new SqlParameter(Types.VARCHAR,openid));
		list.add(new SqlParameter(Types.TIMESTAMP,new Date()));
		return helper.executeUpdate(sql, list);
		
	}
	
	public List<String> getAllAFUserInfo(DbHelper helper) throws SQLException{
		String sql="SELECT openid as openid FROM Act_Fecth_UserInfo";
		RowSet  rs=helper.executeQuery(sql, null);
		List<String> list=new ArrayList<String>();
		 // A null RowSet yields null rather than an empty list, so callers must handle both
		 // outcomes.
		 if (rs==null) {
			 
			return null;
		}
		 while(rs.next()){
			 
			 list.add(rs.getString("openid"));
		 }
		return list;
	}
	
	public ActFecthUserInfo getAfuserInfoByOpenId(String openid,DbHelper helper) throws SQLException{
		// limit 1 keeps a single row when the same openid was inserted more than once.
		String sql="SELECT * FROM Act_Fecth_UserInfo where openid=? limit 1";
		List<SqlParameter> list=new ArrayList<SqlParameter>();
		list.add(new SqlParameter(Types.VARCHAR, openid));
		RowSet  rs= helper.executeQuery(sql, list);
		
		if (rs==null) {
			return null;
		}
		// The object is created before the cursor moves, so an openid with no row returns an
		// object with unset fields, not null.
		ActFecthUserInfo user=new ActFecthUserInfo();
    		    
		 if (rs.next()) {
			user.setCreateTime(rs.getTimestamp("createTime"));
			user.setId(rs.getInt("id"));
			user.setOpenid(rs.getString("openid"));
		}
		return user;
	}

}
