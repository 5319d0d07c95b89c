/*
 * Handles per-id daily draw limits in Act_Gift_Limit: it fetches one row by id, inserts a new row,
 * and lowers EveryDayLimit by one. Each write returns whether any row changed rather than the row
 * count.
 */
package com.galrizo.activity.base.dao.draw;

import com.galrizo.activity.base.vo.draw.ActGiftLimitVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 
 * 用户限制领取表数据操作类
 *
 */
public class ActGiftLimitDao {

	/**
	 * 根据主键id查询每天抽奖次数表
	 * @param limitId
	 * @return
	 * @throws SQLException
	 */
	public ActGiftLimitVo getGiftLimit(JDBC.DbHelper dh,String limitId) throws SQLException{
		
		StringBuilder sql = new StringBuilder("SELECT `id`,`GiftId`,`EveryDayLimit`,`AddTimes` FROM ");
		sql.append("Act_Gift_Limit");
		sql.append(" WHERE `id` =?");
		List<SqlParameter> params = new ArrayList<SqlParameter>();
		// The id is bound as VARCHAR here but as INTEGER by insertLimit and updateLimit.
		params.add(new SqlParameter(Types.VARCHAR, limitId));
		List<ActGiftLimitVo> list = dh.executeQuery(sql.toString(), params, ActGiftLimitVo.class);
		// Null when no row matches; otherwise the first row.
		return list.isEmpty()?null:list.get(0);
	}
	
	/**
	 * 插入抽奖次数表
	 * @param limit
	 * @return
	 * @throws SQLException
	 */
	public Boolean insertLimit(JDBC.DbHelper dh,ActGiftLimitVo limit) throws SQLException{
		StringBuilder sql=new StringBuilder("INSERT INTO Act_Gift_Limit(`id`,`GiftId`,`EveryDayLimit`,`AddTimes`) VALUES(?,?,?,?)");
		List<SqlParameter> params=new ArrayList<SqlParameter>();
		// The id comes from the caller; this insert does not generate one.
		params.add(new SqlParameter(Types.INTEGER, limit.getId()));
		params.add(new SqlParameter(Types.INTEGER, limit.getGiftId()));
		params.add(new SqlParameter(Types.INTEGER, limit.getEveryDayLimit()));
		params.add(new SqlParameter(Types.TIMESTAMP, limit.getAddTimes()));
		int iRet=dh.executeUpdate(sql.toString(), params);
		if(iRet>0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 更新每日抽奖数量
	 * @param limit
	 * @return
	 * @throws SQLException
	 */
	public Boolean updateLimit(JDBC.DbHelper dh,ActGiftLimitVo limit) throws SQLException{
		// EveryDayLimit is lowered only while it is at least 2. E.g. 3 becomes 2, then 1, and then
		// stays at 1.
		StringBuilder sql=new StringBuilder("UPDATE `Act_Gift_Limit` SET `EveryDayLimit`=`EveryDayLimit`-1 WHERE 1=1 AND `EveryDayLimit`-1>0 ");
		// Only the id of limit is used; its EveryDayLimit field is ignored.
		sql.append(" AND `ID`=?");
		List<SqlParameter> params = new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.INTEGER, limit.getId()));
		int iRet=dh.executeUpdate(sql.toString(), params);
		// False when no row has that id or EveryDayLimit is already 1 or less. For example, with 1
		// the test 1-1>0 fails and nothing changes.
		if(iRet>0){
			return true;
		}else{
			return false;
		}
	}
}
