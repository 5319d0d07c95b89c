/*
 * Persists JS API tickets, together with the access token they go with, in Act_Common_JSTicket,
 * and reads back the row with the highest Id. Both methods run through the caller's DbHelper.
 * Inserts stamp CreateTime with the current time and are refused up front when the ticket or the
 * token is missing.
 */
package com.galrizo.activity.base.dao.wx;

import com.galrizo.activity.base.vo.wx.ActCommonJSTicketVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;
import kkd.common.util.StringUtil;

public class ActCommonJSTicketDao {

	public boolean addJSTicket(ActCommonJSTicketVo vo,DbHelper dh) throws SQLException {
		// A null object or an empty ticket or token returns false without touching the database,
		// so the caller sees the same result as an insert that wrote no row.
		if (vo == null || StringUtil.isEmpty(vo.getAccessToken()) || StringUtil.isEmpty(vo.getJsApiTicket()))
			return false;
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO  ");
		sb.append("Act_Common_JSTicket");
		sb.append(" (`JsApiTicket`,`accessToken`,`CreateTime`,`ValidTime`) ");
		// The parameters below must follow the column order: ticket, token, time, validity;
		// swapping two VARCHAR entries would silently store the ticket in the token column.
		sb.append("VALUES(?,?,?,?) ");
		List<SqlParameter> params = new ArrayList<SqlParameter>();
		params.add(new SqlParameter(Types.VARCHAR,vo.getJsApiTicket()));
		params.add(new SqlParameter(Types.VARCHAR,vo.getAccessToken()));
		params.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		params.add(new SqlParameter(Types.INTEGER, vo.getValidTime()));
		int count = dh.executeUpdate(sb.toString(), params);
		return count > 0;
	}

	public ActCommonJSTicketVo findJSTicketLast(DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		sb.append("`Id`,`JsApiTicket`,`accessToken`,`CreateTime`,`ValidTime` FROM ");
		sb.append("Act_Common_JSTicket");
		sb.append(" WHERE 1=1 ");
		sb.append("ORDER BY Id DESC ");
		sb.append("LIMIT 1");
		List<ActCommonJSTicketVo> list = dh.executeQuery(sb.toString(),
				null, ActCommonJSTicketVo.class);
		if (list != null && list.size() > 0)
			return list.get(0);
		return null;
	}

}
