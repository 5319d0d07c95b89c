/*
 * Inserts one row into Act_Gift_InvokerRecord from a record object plus a fixed handling status,
 * and reports whether the insert changed any row.
 */
package com.galrizo.activity.base.dao.draw;

import com.galrizo.activity.base.vo.draw.ActGiftInvokerRecordVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 
 * 抽奖调用记录表数据操作类
 *
 */
public class ActGiftInvokerRecordDao {
	
	/**
	 * 插入ActGiftInvokerRecordVo记录，此表主要用来记录抽奖调用失败的请求
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Boolean insertLimit(JDBC.DbHelper dh,ActGiftInvokerRecordVo vo) throws SQLException{
		StringBuilder sql=new StringBuilder("INSERT INTO Act_Gift_InvokerRecord(`userId`,`lanAccount`,`activityName`,`params`,`addTime`,`isHandle`) VALUES(?,?,?,?,?,?)");
		List<SqlParameter> params=new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.INTEGER, vo.getUserId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getLanAccount()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getActivityName()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getParams()));
		// addTime comes from vo; nothing here fills it in.
		params.add(new SqlParameter(Types.TIMESTAMP, vo.getAddTime()));
		// isHandle is not taken from vo: every inserted row starts with this fixed unhandled
		// status text.
		params.add(new SqlParameter(Types.VARCHAR, "未处理"));
		int iRet=dh.executeUpdate(sql.toString(), params);
		// True when the update count is above zero.
		if(iRet>0){
			return true;
		}else{
			return false;
		}
	}
	
}
