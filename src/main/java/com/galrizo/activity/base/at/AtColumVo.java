/*
 * Carries one table column through parsing as five plain strings: column name, Java property name,
 * Java type, SQL type and remark, with unchecked getters and setters.
 */
package com.galrizo.activity.base.at;

/**
 * One column of a parsed CREATE TABLE line.
 */
public class AtColumVo {
	private String columName; // 列名
	private String fieldName; // 属性名
	/**
	 * type and sqlType are kept apart and nothing here converts one into the other, so whoever
	 * fills the object sets both.
	 */
	private String type; // Java类型
	private String sqlType; // SQL类型
	private String coment; // 备注

	public String getColumName() {
		return columName;
	}

	public void setColumName(String columName) {
		this.columName = columName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSqlType() {
		return sqlType;
	}

	public void setSqlType(String sqlType) {
		this.sqlType = sqlType;
	}

	public String getComent() {
		return coment;
	}

	public void setComent(String coment) {
		this.coment = coment;
	}
}
