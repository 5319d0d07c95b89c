/*
 * Reads and writes rows of the Act_Draw_Config table through a DbHelper the caller passes in, and
 * the class keeps no state between calls. Rows are added with a creation time taken from the JVM
 * clock. They are read back either by a substring match on Key or by an exact match on GiftCode.
 */
package com.galrizo.activity.base.dao.gift;

import com.galrizo.activity.base.vo.gift.ActCommonConfigVo;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;
import kkd.common.util.StringUtil;

/**
 * 其他配置表Dao
 *
 */
public class ActCommonConfigDao {
	
	/**
	 * 添加配置
	 * 
	 * @param vo
	 * @return
	 * @throws SQLException
	 */
	public Integer addConfig(ActCommonConfigVo vo,DbHelper dh) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT ");
		sb.append("Act_Draw_Config");
		sb.append(" (`Key`,`GiftCode`,`ValueString`,`ValueDouble`,`CreateTime`) VALUES(?,?,?,?,?)");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		// Parameters are bound by position, so their order must follow the column list: Key,
		// GiftCode, ValueString, ValueDouble, CreateTime.
		params.add(new SqlParameter(Types.VARCHAR, vo.getKey()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getGiftCode()));
		params.add(new SqlParameter(Types.VARCHAR, vo.getValueString()));
		params.add(new SqlParameter(Types.DOUBLE, vo.getValueDouble()));
		params.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		return dh.executeUpdateWithId(sb.toString(), params);		
	}
	
	/**
	 * 按Key模糊检索配置
	 * 
	 * @param actKey
	 * @return
	 * @throws SQLException
	 */
	public List<ActCommonConfigVo> findActCommonConfigs(String actKey,DbHelper dh) throws SQLException {
		// When StringUtil.isEmpty accepts the key, the method returns null instead of a list, so
		// callers must check for null before iterating.
		if(StringUtil.isEmpty(actKey)){
			return null;
		}
		// A key with no dot gets one appended before the search. For example, "spring" is searched
		// as %spring.% and matches keys such as spring.rate, while "a.b" is used unchanged and is
		// searched as %a.b%.
		if(actKey.lastIndexOf(".") == -1){
			actKey+=".";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `Id`,`Key`,`GiftCode`,`ValueString`,`ValueDouble`,`CreateTime` FROM ");
		sb.append("Act_Draw_Config");
		sb.append(" WHERE 1=1 AND `Key` LIKE ?");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.VARCHAR,  "%" + actKey + "%"));		
		return dh.executeQuery(sb.toString(), params, ActCommonConfigVo.class);
	}
	
	/**
	 * 按GiftCode检索配置
	 * 
	 * @param actKey
	 * @return
	 * @throws SQLException
	 */
	public List<ActCommonConfigVo> findActCommonConfigsByGiftCode(String actKey,DbHelper dh) throws SQLException {
		// As in the Key search, an empty code yields null; otherwise GiftCode must match exactly.
		if(StringUtil.isEmpty(actKey)){
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT `Id`,`Key`,`GiftCode`,`ValueString`,`ValueDouble`,`CreateTime` FROM ");
		sb.append("Act_Draw_Config");
		sb.append(" WHERE 1=1 AND `GiftCode`=?");			
		List<SqlParameter> params = new ArrayList<SqlParameter>();		
		params.add(new SqlParameter(Types.VARCHAR, actKey));		
		return dh.executeQuery(sb.toString(), params, ActCommonConfigVo.class);
	}
	
	
}
