/*
 * Maps one configuration row, where entries are grouped by typeCode and named by key, with the
 * value kept as a string and an optional description.
 */
package com.galrizo.activity.base.vo.common;

/**
 * One row of Act_Common_Config.
 */
public class ActCommonConfigVo {
	private Integer id;
	private String typeCode;
	private String key;
	/**
	 * The value is stored as text whatever it holds, so callers parse numbers or flags themselves.
	 */
	private String value;
	private String desc;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
