/*
 * Writes one login-history record by running ActivityCommonLoginHistoryDao.insert inside a
 * JDBC.execute callback.
 */
package com.galrizo.activity.base.bo.wx;

import com.galrizo.activity.base.dao.wx.ActivityCommonLoginHistoryDao;
import com.galrizo.activity.base.vo.wx.ActCommonLoginHistoryVo;

import java.sql.SQLException;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.JDBC.MyBack;

public class ActivityCommonLoginHistoryBo {
	
	JDBC jdbc = new JDBC();
	ActivityCommonLoginHistoryDao dao = new ActivityCommonLoginHistoryDao();
	
	/**
	 * 添加登录历史记录
	 */
	public boolean insert(final ActCommonLoginHistoryVo lhv){
		// The Boolean cast unboxes into the boolean return, so a null result from execute would
		// throw NullPointerException.
		return (Boolean)jdbc.execute(new MyBack(){
			@Override
			public Object exe(DbHelper dh) throws SQLException {
				return dao.insert(dh, lhv);
			}
			
		});
	}

}
