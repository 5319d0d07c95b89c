/*
 * Describes one prize of a draw: id, name, type, win rate, exchange amount, daily and overall
 * quantities, activity code and default marker.
 */
package com.galrizo.activity.base.vo.draw;

import java.math.BigDecimal;

/**
 * One row of Act_Gift_Config.
 */
public class ActGiftConfigVo {
	private Integer giftId;
	private String giftName;
	private Integer giftType;
	/**
	 * BigDecimal keeps rates such as 0.05 exact, which a double would not.
	 */
	private BigDecimal winRate;
	private Integer giftTypeValue; // 兑换数量
	private Integer everyDayLimit; // -1: 不限
	private Integer total;
	/**
	 * residualTotal is a separate field from total. This class neither keeps it at or below total
	 * nor updates it.
	 */
	private Integer residualTotal;
	private String actCode;
	/**
	 * The field is spelled defalutGift, so mappings by property name must use that spelling. It is
	 * an Integer, so null is distinct from 0.
	 */
	private Integer defalutGift; // 1: 默认奖品

	public Integer getGiftId() {
		return giftId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public Integer getGiftType() {
		return giftType;
	}

	public void setGiftType(Integer giftType) {
		this.giftType = giftType;
	}

	public BigDecimal getWinRate() {
		return winRate;
	}

	public void setWinRate(BigDecimal winRate) {
		this.winRate = winRate;
	}

	public Integer getGiftTypeValue() {
		return giftTypeValue;
	}

	public void setGiftTypeValue(Integer giftTypeValue) {
		this.giftTypeValue = giftTypeValue;
	}

	public Integer getEveryDayLimit() {
		return everyDayLimit;
	}

	public void setEveryDayLimit(Integer everyDayLimit) {
		this.everyDayLimit = everyDayLimit;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getResidualTotal() {
		return residualTotal;
	}

	public void setResidualTotal(Integer residualTotal) {
		this.residualTotal = residualTotal;
	}

	public String getActCode() {
		return actCode;
	}

	public void setActCode(String actCode) {
		this.actCode = actCode;
	}

	public Integer getDefalutGift() {
		return defalutGift;
	}

	public void setDefalutGift(Integer defalutGift) {
		this.defalutGift = defalutGift;
	}
}
