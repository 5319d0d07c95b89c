/*
 * Writes one draw record into Act_Gift_Record, copying nine fields from the record object, and
 * reports whether the insert changed a row.
 */
package com.galrizo.activity.base.dao.draw;

import com.galrizo.activity.base.vo.draw.ActGiftRecordVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 
 * 用户抽奖记录表数据操作
 *
 */
public class ActGiftRecordDao {
	/**
	 * 插入中奖记录
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Boolean insertGiftRecord(JDBC.DbHelper dh,ActGiftRecordVo vo) throws SQLException{
		StringBuilder sql=new StringBuilder("INSERT INTO Act_Gift_Record(`id`,`Uid`,`LanAccount`,`GiftId`,`GiftLibId`,`GiftName`,`GiftType`,`AddTimes`,`Test`) VALUES(?,?,?,?,?,?,?,?,?)");
		List<SqlParameter> params=new ArrayList<SqlParameter>();
		// The row id is supplied by the caller through vo, not generated here.
		params.add(new SqlParameter(Types.INTEGER, vo.getId()));
		params.add(new SqlParameter(Types.INTEGER, vo.getUid()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getLanAccount()));
		params.add(new SqlParameter(Types.INTEGER, vo.getGiftId()));
		params.add(new SqlParameter(Types.INTEGER, vo.getGiftLibId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftName()));
		params.add(new SqlParameter(Types.INTEGER, vo.getGiftType()));
		params.add(new SqlParameter(Types.TIMESTAMP, vo.getAddTimes()));
		// Test is bound as VARCHAR, unlike the numeric id fields around it.
		params.add(new SqlParameter(Types.VARCHAR, vo.getTest()));
		int iRet=dh.executeUpdate(sql.toString(), params);
		// True when the update count is above zero.
		if(iRet>0){
			return true;
		}else{
			return false;
		}
	}
	
}
