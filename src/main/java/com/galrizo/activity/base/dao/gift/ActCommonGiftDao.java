/*
 * Stores and looks up prize rows of the Act_Draw_Gift table, each tied to an activity by
 * ActivityId and carrying a win rate, an enable flag and a default flag. The insert stamps
 * CreateTime from the JVM clock and returns what executeUpdateWithId gives back. The lookups fetch
 * one prize by GiftNickName, or every prize of an activity, optionally only those whose Enable
 * equals 1. Each call uses the DbHelper the caller supplies.
 */
package com.galrizo.activity.base.dao.gift;

import com.galrizo.activity.base.vo.gift.ActCommonGiftVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 抽奖礼品Dao
 *
 */
public class ActCommonGiftDao {

	/**
	 * 添加Act_Draw_Gift
	 * 
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Integer addActCommonGiftVo(ActCommonGiftVo vo,DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("insert into  ");
		sb.append("Act_Draw_Gift");
		sb.append("(`GiftName`,`GiftNickName`,`WinRate`,`Enable`,`IsDefault`,`ActivityId`,`ImgUrl`,`CreateTime`) values(?,?,?,?,?,?,?,?)");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		// Eight values are bound by position to the eight listed columns, so the order here must
		// match the column list. WinRate is bound as DOUBLE, while Enable, IsDefault and
		// ActivityId are bound as INTEGER.
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftName()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftNickName()));
		params.add(new SqlParameter(Types.DOUBLE, vo.getWinRate()));
		params.add(new SqlParameter(Types.INTEGER, vo.getEnable()));
		params.add(new SqlParameter(Types.INTEGER, vo.getIsDefault()));
		params.add(new SqlParameter(Types.INTEGER, vo.getActivityId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getImgUrl()));
		params.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		return dh.executeUpdateWithId(sb.toString(), params);		
	}

	/**
	 * 检索Act_Draw_Gift
	 * 
	 * @param nickName
	 * @return
	 * @throws SQLException
	 */
	public ActCommonGiftVo findActCommonGiftVoByNickName(String nickName, DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `Id`,`GiftName`,`GiftNickName`,`WinRate`,`Enable`,`IsDefault`,`ActivityId`,`ImgUrl`,`CreateTime` FROM  ");
		sb.append("Act_Draw_Gift");
		sb.append(" WHERE 1=1 AND GiftNickName=?");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.VARCHAR, nickName));
		// The nickname must match exactly, and the single object from executeQueryOne is cast to
		// the prize type.
		return (ActCommonGiftVo) dh.executeQueryOne(sb.toString(), params, ActCommonGiftVo.class);
	}
	
	/**
	 * Returns every prize of the activity, whatever its Enable flag;
	 * findActCommonGiftByActivityIdAndIsEnable adds the Enable=1 filter.
	 */
	public List<ActCommonGiftVo> findActCommonGiftByActivityId(int activityId, DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `Id`,`GiftName`,`GiftNickName`,`WinRate`,`Enable`,`IsDefault`,`ActivityId`,`ImgUrl`,`CreateTime` FROM  ");
		sb.append("Act_Draw_Gift");
		sb.append(" WHERE 1=1 AND ActivityId=?");	
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.INTEGER, activityId));
		return dh.executeQuery(sb.toString(), params, ActCommonGiftVo.class);
	}
	

	/**
	 * 检索Act_Draw_Gift中已启用的礼品
	 * 
	 * @param activityId
	 * @return
	 * @throws SQLException
	 */
	public List<ActCommonGiftVo> findActCommonGiftByActivityIdAndIsEnable(int activityId, DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		// Enable is left out of this column list, unlike the other two selects, but every row
		// returned already has Enable equal to 1 because of the WHERE clause.
		sb.append("SELECT `Id`,`GiftName`,`GiftNickName`,`WinRate`,`IsDefault`,`ActivityId`,`ImgUrl`,`CreateTime` FROM  ");
		sb.append("Act_Draw_Gift");
		sb.append(" WHERE 1=1 AND `ActivityId`=? AND `Enable`=1");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.INTEGER, activityId));
		return dh.executeQuery(sb.toString(), params, ActCommonGiftVo.class);
	}

}
