/*
 * Contract for one limit rule run on the caller's DbHelper. In the shown implementations, find
 * returns the gift while it can still be won and null once it is used up, and update returns 1
 * when the rule passes.
 */
package com.galrizo.activity.base.bo.gift.interfaces;

import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;

import java.sql.SQLException;

import kkd.common.dao.dbuitl.JDBC;

public interface ActCommonLimitInterface {
	Integer updateActCommonLimitVo(ActCommonGiftVoTo commonGiftVoTo, String userId, JDBC.DbHelper dh) throws SQLException;

	ActCommonGiftVoTo findActCommonLimitVo(ActCommonGiftVoTo to, String userId, JDBC.DbHelper dh) throws SQLException;
}
