/*
 * Holds one table parsed from a CREATE TABLE script: table name, entity name, table comment,
 * primary-key column names and the ordered column list, which the generators in AutoUtil read
 * back.
 */
package com.galrizo.activity.base.at;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtTableVo {
	/**
	 * 表名
	 */
	private String tableName;
	/**
	 * 实体名字
	 */
	private String voName;
	/**
	 * 表备注
	 */
	private String coment;
	/**
	 * 主键列名
	 */
	private Map<String,Boolean> pkMap = new HashMap<String,Boolean>();
	/**
	 * 所有字段
	 */
	private List<AtColumVo> columsList;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getVoName() {
		return voName;
	}

	public void setVoName(String voName) {
		this.voName = voName;
	}

	public List<AtColumVo> getColumsList() {
		return columsList;
	}

	public void setColumsList(List<AtColumVo> columsList) {
		this.columsList = columsList;
	}

	public String getComent() {
		return coment;
	}

	public void setComent(String coment) {
		this.coment = coment;
	}

	/**
	 * The parser adds keys straight into this live map, and the generated UPDATE lists its keys in
	 * HashMap iteration order, not in DDL order.
	 */
	public Map<String, Boolean> getPkMap() {
		return pkMap;
	}

	public void setPkMap(Map<String, Boolean> pkMap) {
		this.pkMap = pkMap;
	}
}
