/*
 * Looks up one Act_Common_SectionNo row by exact SectionNo and a CardType prefix, returning the
 * first match or null.
 */
package com.galrizo.activity.base.dao.common;

import com.galrizo.activity.base.vo.common.ActCommonSectionNoVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 
 * 号段库数据库操作
 *
 */
public class ActCommonSectionNoDao {

	
	/**
	 * 
	 * @param num
	 * @return Act_Common_SectionNo 的记录的一条
	 * @throws SQLException
	 */
	public ActCommonSectionNoVo findACSNByPhoneNum(String num,String cardType,JDBC.DbHelper dh) throws SQLException{
		
		StringBuffer sb=new StringBuffer();
		sb.append("SELECT * FROM ");
		sb.append("Act_Common_SectionNo");
		sb.append(" WHERE ");
		sb.append(" CardType like ? and SectionNo=?");
		List<SqlParameter> params=new ArrayList<SqlParameter>();
		// Appending % makes this a prefix match: cardType "A" matches any CardType that starts
		// with A.
		params.add(new SqlParameter(Types.VARCHAR, cardType+"%"));
		params.add(new SqlParameter(Types.VARCHAR, num));
		List<ActCommonSectionNoVo> list=dh.executeQuery(sb.toString(), params, ActCommonSectionNoVo.class);
		if(list==null||list.isEmpty()){
			return null;
		}
		// With no ORDER BY, the database decides which row comes first among several matches.
		return list.get(0);
	}
}
