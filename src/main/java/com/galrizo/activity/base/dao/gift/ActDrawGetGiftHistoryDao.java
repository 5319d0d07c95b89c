/*
 * Records prize claims in Act_Draw_GetGift_History and counts them. addGetGiftHistory writes one
 * row per claim with ActivityId, GiftCode, GiftId, UserId and a CreateTime from the JVM clock. The
 * three count methods select matching rows by gift code, by activity, or by gift code and user
 * together, and return how many rows came back. The DbHelper is supplied on each call, and no
 * state is held between calls.
 */
package com.galrizo.activity.base.dao.gift;

import com.galrizo.activity.base.vo.gift.ActDrawGetGiftHistoryVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 点击领取奖品日志
 *
 */
public class ActDrawGetGiftHistoryDao {

	/**
	 * 添加领取日志
	 * 
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Integer addGetGiftHistory(ActDrawGetGiftHistoryVo vo ,DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO  ");
		sb.append("Act_Draw_GetGift_History");
		sb.append(" (`ActivityId`,`GiftCode`,`GiftId`,`UserId`,`CreateTime`) VALUES(?,?,?,?,?)");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();	
		// This insert calls executeUpdate rather than the executeUpdateWithId used by the other
		// inserts in this package, so the returned Integer is whatever executeUpdate reports.
		params.add(new SqlParameter(Types.INTEGER, vo.getActivityId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftCode()));
		params.add(new SqlParameter(Types.INTEGER, vo.getGiftId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getUserId()));
		params.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		return dh.executeUpdate(sb.toString(), params);			
	}
	
	
	public Integer findGetGiftHistoryByGiftCodeCount(String giftCode,DbHelper dh) throws SQLException{
		StringBuilder sb = new StringBuilder();
		
		sb.append("SELECT `Id`,`ActivityId`,`GiftCode`,`GiftId`,`UserId`,`CreateTime` FROM ");
		sb.append("Act_Draw_GetGift_History");
		sb.append("  WHERE 1=1 and `GiftCode`=?");
		List<SqlParameter> params = new ArrayList<SqlParameter>();	
		params.add(new SqlParameter(Types.VARCHAR, giftCode));
		// The count is taken in Java: all matching rows are fetched and mapped, and the list size
		// is returned, so three claims under one gift code give 3. The empty branch returns 0, the
		// same value size would give.
		List<ActDrawGetGiftHistoryVo> list= dh.executeQuery(sb.toString(), params, ActDrawGetGiftHistoryVo.class);
		if (list.isEmpty()) {
			return 0;
		}else{
			return list.size();
		}
	}
	
	public Integer findGetGiftHistoryByActivityIdCount(Integer activityId,DbHelper dh) throws SQLException{
		StringBuilder sb = new StringBuilder();
		
		sb.append("SELECT `Id`,`ActivityId`,`GiftCode`,`GiftId`,`UserId`,`CreateTime` FROM ");
		sb.append("Act_Draw_GetGift_History");
		sb.append("  WHERE 1=1 and `ActivityId`=?");
		List<SqlParameter> params = new ArrayList<SqlParameter>();	
		// Counts claims across every gift code of the activity.
		params.add(new SqlParameter(Types.INTEGER, activityId));
		List<ActDrawGetGiftHistoryVo> list= dh.executeQuery(sb.toString(), params, ActDrawGetGiftHistoryVo.class);
		if (list.isEmpty()) {
			return 0;
		}else{
			return list.size();
		}
	}
	
	public Integer findGetGiftHistoryByUserIdCount(String giftCode,String userId,DbHelper dh) throws SQLException{
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `Id`,`ActivityId`,`GiftCode`,`GiftId`,`UserId`,`CreateTime` FROM ");
		sb.append("Act_Draw_GetGift_History");
		sb.append("  WHERE 1=1 and `GiftCode`=? and `UserId`=?");
		List<SqlParameter> params = new ArrayList<SqlParameter>();	
		// Both conditions must hold, so this counts how often one user has claimed one gift code;
		// a user whose claims are all under other codes gets 0.
		params.add(new SqlParameter(Types.VARCHAR, giftCode));
		params.add(new SqlParameter(Types.VARCHAR, userId));
		List<ActDrawGetGiftHistoryVo> list= dh.executeQuery(sb.toString(), params, ActDrawGetGiftHistoryVo.class);
		if (list.isEmpty()) {
			return 0;
		}else{
			return list.size();
		}
	}
	
	
	
	
	

}
