/*
 * Manages limit rows in Act_Draw_Limit, each matched by the four columns Key, Module, ActivityId
 * and GiftCode and carrying a ValueString and a numeric ValueDouble. Rows can be looked up by that
 * four-column combination, by Module or by GiftCode. They are inserted with CreateTime and can
 * later be rewritten by Id with UpdateTime. The four-column update subtracts one from ValueDouble
 * inside the database, so a counter read through findActCommonLimitByKMAG is used up one unit per
 * call. Every method runs on the DbHelper the caller passes in.
 */
package com.galrizo.activity.base.dao.gift;

import com.galrizo.activity.base.vo.gift.ActCommonLimitVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 礼品限制Dao
 *
 */
public class ActCommonLimitDao {

	/**
	 * 检索Act_Draw_Limit
	 * 
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public ActCommonLimitVo findActCommonLimitByKMAG(ActCommonLimitVo vo, DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `Id`,`Key`,`Module`,`ActivityId`,`GiftCode`,`ValueString`,`ValueDouble`,`CreateTime`,`UpdateTime` FROM  ");
		sb.append("Act_Draw_Limit");
		// This is an exact match on all four columns, the same filter updateActCommonLimitByKMAG
		// uses. A row found here is therefore the row that update decrements, as long as its
		// ValueDouble is above 0.
		sb.append(" WHERE 1=1 AND `Key`=? AND `Module`=? AND `ActivityId`=? AND `GiftCode`=?");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		// The bind order follows the placeholders: Key, Module, ActivityId, GiftCode.
		params.add(new SqlParameter(Types.VARCHAR, vo.getKey()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getModule()));
		params.add(new SqlParameter(Types.INTEGER, vo.getActivityId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftCode()));
		return (ActCommonLimitVo) dh.executeQueryOne(sb.toString(), params, ActCommonLimitVo.class);
	}

	/**
	 * 检索Act_Draw_Limit
	 * 
	 * @param module
	 * @return
	 * @throws SQLException
	 */
	public List<ActCommonLimitVo> findActCommonLimitByModule(String module, DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `Id`,`Key`,`Module`,`ActivityId`,`GiftCode`,`ValueString`,`ValueDouble`,`CreateTime`,`UpdateTime` FROM  ");
		sb.append("Act_Draw_Limit");
		// Returns every row of the module across all activities and gift codes.
		sb.append(" WHERE 1=1 AND `Module`=?");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.VARCHAR, module));
		return dh.executeQuery(sb.toString(), params, ActCommonLimitVo.class);
	}
	
	
	
	/**
	 * 检索Act_Draw_Limit
	 * 
	 * @param giftCode
	 * @return
	 * @throws SQLException
	 */
	public List<ActCommonLimitVo> findActCommonLimitByGiftCode(String giftCode, DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `Id`,`Key`,`Module`,`ActivityId`,`GiftCode`,`ValueString`,`ValueDouble`,`CreateTime`,`UpdateTime` FROM  ");
		sb.append("Act_Draw_Limit");
		sb.append(" WHERE 1=1 AND `GiftCode`=?");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.VARCHAR, giftCode));
		return dh.executeQuery(sb.toString(), params, ActCommonLimitVo.class);
	}
	
	/**
	 * 添加Act_Draw_Limit
	 * 
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Integer addActCommonLimit(ActCommonLimitVo vo,DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO ");
		sb.append("Act_Draw_Limit");
		// UpdateTime is not set on insert; only the two update methods write it.
		sb.append(" (`Key`,`Module`,`ActivityId`,`GiftCode`,`ValueString`,`ValueDouble`,`CreateTime`) VALUES(?,?,?,?,?,?,?)");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.VARCHAR, vo.getKey()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getModule()));
		params.add(new SqlParameter(Types.INTEGER, vo.getActivityId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftCode()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getValueString()));
		params.add(new SqlParameter(Types.DOUBLE, vo.getValueDouble()));
		params.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		return dh.executeUpdateWithId(sb.toString(), params);		
	}

	/**
	 * 更新Act_Draw_Limit
	 * 
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Integer updateActCommonLimitById(ActCommonLimitVo vo,DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("UPDATE  ");
		sb.append("Act_Draw_Limit");
		// The vo's values replace all six data columns, not just the ones that changed, so the vo
		// has to carry the whole row. CreateTime is left as it was, and UpdateTime becomes the
		// current JVM time.
		sb.append(" SET `Key`=?,`Module`=?,`ActivityId`=?,`GiftCode`=?,`ValueString`=?,`ValueDouble`=?,`UpdateTime`=?  WHERE 1=1 AND `Id`=?");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.VARCHAR, vo.getKey()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getModule()));
		params.add(new SqlParameter(Types.INTEGER, vo.getActivityId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftCode()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getValueString()));
		params.add(new SqlParameter(Types.DOUBLE, vo.getValueDouble()));
		params.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		// Id is bound last because its placeholder is the last one, in the WHERE clause.
		params.add(new SqlParameter(Types.INTEGER, vo.getId()));
		return dh.executeUpdate(sb.toString(), params);		
	}
	
	/**
	 * 更新Act_Draw_Limit
	 * 
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Integer updateActCommonLimitByKMAG(ActCommonLimitVo vo,DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("UPDATE  ");
		sb.append("Act_Draw_Limit");
		// Decrements only while ValueDouble is above 0. For example, 2 goes to 1 and then to 0,
		// and after that further calls match no row and change nothing. The check and the
		// decrement are one statement, with no separate read before the write.
		sb.append(" SET `ValueDouble`=`ValueDouble`-1,`UpdateTime`=?  WHERE 1=1 AND `ValueDouble` > 0 AND `Key`=? AND `Module`=? AND `ActivityId`=? AND `GiftCode`=?");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		// The timestamp is bound first because UpdateTime's placeholder sits in the SET clause,
		// ahead of the four WHERE placeholders.
		params.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		// Only the vo's four matching columns are used here; its ValueString, ValueDouble and Id
		// have no effect on this statement.
		params.add(new SqlParameter(Types.VARCHAR, vo.getKey()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getModule()));	
		params.add(new SqlParameter(Types.INTEGER, vo.getActivityId()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftCode()));		
		return dh.executeUpdate(sb.toString(), params);		
	}

}
