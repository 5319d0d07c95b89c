/*
 * Stores and reads the shared JS API ticket in the same callback style: JDBC.execute runs a MyBack
 * whose exe forwards its DbHelper to one ActCommonJSTicketDao call.
 */
package com.galrizo.activity.base.bo.wx;

import com.galrizo.activity.base.dao.wx.ActCommonJSTicketDao;
import com.galrizo.activity.base.vo.wx.ActCommonJSTicketVo;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.JDBC.MyBack;
import kkd.common.util.StringUtil;

public class ActCommonJSTicketBo {
	
	JDBC jdbc = new JDBC();
	ActCommonJSTicketDao dao = new ActCommonJSTicketDao();
	
	public boolean addJSTicket(final ActCommonJSTicketVo vo){
		// A null record, or one lacking either the access token or the ticket, returns false
		// without touching the database.
		if(null==vo || StringUtil.isEmpty(vo.getAccessToken()) || StringUtil.isEmpty(vo.getJsApiTicket())){
			return false;
		}
		return (Boolean)jdbc.execute(new MyBack(){
			@Override
			public Object exe(DbHelper dh) throws Exception {
				return dao.addJSTicket(vo, dh);
			}
		});
	}
	
	public ActCommonJSTicketVo findJSTicketLast(){
		return (ActCommonJSTicketVo) jdbc.execute(new MyBack(){
			@Override
			public Object exe(DbHelper dh) throws Exception {
				return dao.findJSTicketLast(dh);
				
			}
			
		});
	}
	

}
