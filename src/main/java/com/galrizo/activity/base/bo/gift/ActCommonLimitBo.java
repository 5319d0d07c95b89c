/*
 * Thin service over limit rows: each method runs one ActCommonLimitDao call inside a JDBC.execute
 * callback, passes it the supplied DbHelper, and casts the callback's result.
 */
package com.galrizo.activity.base.bo.gift;

import com.galrizo.activity.base.dao.gift.ActCommonLimitDao;
import com.galrizo.activity.base.vo.gift.ActCommonLimitVo;

import kkd.common.dao.dbuitl.JDBC;

public class ActCommonLimitBo {

	JDBC jdbc = new JDBC();
	ActCommonLimitDao dao = new ActCommonLimitDao();
	
	public Integer addActCommonLimit(final ActCommonLimitVo vo) {
		
		// The DAO's return value must be an Integer, or this cast throws ClassCastException.
		return (Integer) jdbc.execute(new JDBC.MyBack() {
			
			@Override
			public Object exe(JDBC.DbHelper dh) throws Exception {
				return dao.addActCommonLimit(vo, dh);
			}
		});
	}
	
	/**
	 * Updates the limit row matched by the vo and returns whether a row was updated.
	 */
	public Boolean updateActCommonLimitById(final ActCommonLimitVo vo) {
		return (Boolean) jdbc.execute(new JDBC.MyBack() {
			
			@Override
			public Object exe(JDBC.DbHelper dh) throws Exception {
				// Any count above zero maps to true, so updating several rows still yields true.
				return dao.updateActCommonLimitById(vo, dh) > 0;
			}
		});
	}
	
}
