/*
 * Runs access-token reads and writes against the database: each method wraps one
 * ActCommonAccessTokenDao call in a MyBack callback, lets JDBC.execute run it with a DbHelper, and
 * casts the Object result back.
 */
package com.galrizo.activity.base.bo.wx;

import com.galrizo.activity.base.dao.wx.ActCommonAccessTokenDao;
import com.galrizo.activity.base.vo.wx.ActCommonAccessTokenVo;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.JDBC.MyBack;
import kkd.common.util.StringUtil;

public class ActCommonAccessTokenBo {
	
	JDBC jdbc = new JDBC();
	ActCommonAccessTokenDao dao = new ActCommonAccessTokenDao();
	
	public boolean addAccessToken(final ActCommonAccessTokenVo vo){
		// An empty token is refused before any database work, returning false.
		if(StringUtil.isEmpty(vo.getAccessToken())){
			return false;
		}
		
		return (Boolean) jdbc.execute(new MyBack(){
			@Override
			public Object exe(DbHelper dh) throws Exception {
				return dao.addAccessToken(vo, dh);
			}
		});
	}
	
	public ActCommonAccessTokenVo findAccessTokenLast(){
		return (ActCommonAccessTokenVo) jdbc.execute(new MyBack(){
			@Override
			public Object exe(DbHelper dh) throws Exception {
				return dao.findAccessTokenLast(dh);
				
			}
			
		});
	}
	

}
