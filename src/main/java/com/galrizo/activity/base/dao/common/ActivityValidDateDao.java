/*
 * Reads activity validity rows from DDB_Activity_ValidDate by name, code or id. The name and code
 * lookups walk a RowSet by hand, copy the first row's columns into a new ActivityValidDate and
 * also keep it in the instance field. The id lookup lets the helper map the row to the class
 * instead and leaves the field alone.
 */
package com.galrizo.activity.base.dao.common;

import com.galrizo.activity.base.vo.common.ActivityValidDate;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.RowSet;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 
 * 有效期操作类
 *
 */
public class ActivityValidDateDao {

	/**
	 * Holds the result of the last query by either method on this instance: null when it found no
	 * row.
	 */
	ActivityValidDate valiDate = null;

	/**
	 * 按活动标识查询状态
	 *
	 * @param activityName
	 * @return ActivityValidDate实体
	 * @throws SQLException
	 */
	public ActivityValidDate queryValidDate(JDBC.DbHelper dh, String activityName) throws SQLException {
		String sql = "SELECT * FROM  DDB_Activity_ValidDate WHERE activityName =?";
		List<SqlParameter> params=new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.VARCHAR, activityName));
		RowSet rs = dh.executeQuery(sql, params);
		// Reset first, so that a miss returns null instead of the previous query's result.
		valiDate = null;
		// Only the first row is read; further rows with the same activityName are ignored.
		if (rs.next()) {
			valiDate = new ActivityValidDate();
			valiDate.setActivityId(rs.getInt("activityId"));
			valiDate.setActivityName(rs.getString("activityName"));
			valiDate.setStartDate(rs.getTimestamp("startDate"));
			valiDate.setEndDate(rs.getTimestamp("endDate"));
			// The actCode and plat columns are not copied by this method.
			valiDate.setOpen(rs.getInt("open"));
			valiDate.setContent(rs.getString("content"));
		}
		return valiDate;
	}

	/**
	 * 按活动编码查询状态
	 *
	 * @param activityCode
	 * @return ActivityValidDate实体
	 * @throws SQLException
	 */
	public ActivityValidDate queryValidDateByCode(JDBC.DbHelper dh, String activityCode) throws SQLException {
		String sql = "SELECT * FROM  DDB_Activity_ValidDate WHERE actCode =?";
		List<SqlParameter> params=new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.VARCHAR, activityCode));
		// Same mapping as queryValidDate; only the WHERE column differs.
		RowSet rs = dh.executeQuery(sql, params);
		valiDate = null;
		if (rs.next()) {
			valiDate = new ActivityValidDate();
			valiDate.setActivityId(rs.getInt("activityId"));
			valiDate.setActivityName(rs.getString("activityName"));
			valiDate.setStartDate(rs.getTimestamp("startDate"));
			valiDate.setEndDate(rs.getTimestamp("endDate"));
			valiDate.setOpen(rs.getInt("open"));
			valiDate.setContent(rs.getString("content"));
		}
		return valiDate;
	}

	public ActivityValidDate queryValidDateByActId(JDBC.DbHelper dh, Integer actId) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `activityId`,`activityName`,`startDate`,`endDate`,`actCode`,`plat`,`open`,`content` FROM  ");
		sb.append("DDB_Activity_ValidDate");
		sb.append("  WHERE 1=1  and `activityId`=?");
		List<SqlParameter> params = new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.INTEGER, actId));
		// Unlike the two methods above, the column list names actCode and plat, and the helper
		// does both the mapping and the cast.
		return (ActivityValidDate) dh.executeQueryOne(sb.toString(), params, ActivityValidDate.class);
	}

}
