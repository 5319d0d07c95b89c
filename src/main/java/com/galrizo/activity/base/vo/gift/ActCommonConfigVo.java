/*
 * Maps one draw config row: a key and gift code with a value held as text or as a number, plus an
 * id and creation time. It shares its simple name with vo.common.ActCommonConfigVo, which has
 * different fields, so imports must name the right package.
 */
package com.galrizo.activity.base.vo.gift;

import java.util.Date;

/**
 * One row of Act_Draw_Config.
 */
public class ActCommonConfigVo {
	private Integer id;
	private String key;
	private String giftCode;
	private String valueString;
	private Double valueDouble;
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getValueString() {
		return valueString;
	}

	public void setValueString(String valueString) {
		this.valueString = valueString;
	}

	public Double getValueDouble() {
		return valueDouble;
	}

	public void setValueDouble(Double valueDouble) {
		this.valueDouble = valueDouble;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
