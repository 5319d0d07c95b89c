/*
 * Reads the gift pool for one activity code from Act_Gift_Config. It also decrements a single
 * gift's remaining stock by one and reports whether the decrement happened.
 */
package com.galrizo.activity.base.dao.draw;

import com.galrizo.activity.base.vo.draw.ActGiftConfigVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 
 * 奖品配置表数据操作类
 *
 */
public class ActGiftInfoDao {

	/**
	 * 根据活动编码查询奖品表,主要用来获取抽奖池
	 * @param actCode
	 * @return
	 * @throws SQLException
	 */
	public List<ActGiftConfigVo> getGiftList(JDBC.DbHelper dh,String actCode) throws SQLException{
		
		StringBuilder sql = new StringBuilder("SELECT `GiftId`,`GiftName`,`GiftType`,`WinRate`,`GiftTypeValue`,`EveryDayLimit`,`Total`,`ResidualTotal`,`ActCode`,`DefalutGift` FROM ");
		sql.append("Act_Gift_Config");
		sql.append(" WHERE `ActCode` =?");
		List<SqlParameter> params = new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.VARCHAR, actCode));
		// Returned exactly as the helper gives it, with no null or empty check.
		List<ActGiftConfigVo> list = dh.executeQuery(sql.toString(), params, ActGiftConfigVo.class);
		return list;
	}
	/**
	 * 更新奖品库存
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Boolean updateGiftCount(JDBC.DbHelper dh,ActGiftConfigVo vo)throws SQLException{
		// Stock is lowered only while residualTotal is above 0. E.g. 5 becomes 4, 1 becomes 0, and 0
		// stays 0.
		StringBuilder sql=new StringBuilder("UPDATE `Act_Gift_Config` SET `residualTotal`=`residualTotal`-1 WHERE 1=1 AND `residualTotal`>0 ");
		// Only giftId is read from vo; its other fields do not affect the update.
		sql.append(" AND `giftId`=?");
		List<SqlParameter> params = new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.INTEGER, vo.getGiftId()));
		int iRet=dh.executeUpdate(sql.toString(), params);
		// True when a row changed. False when no gift has that id or its stock is already 0, so a
		// caller can treat false as either out of stock or an unknown gift.
		if(iRet>0){
			return true;
		}else{
			return false;
		}
	}
}
