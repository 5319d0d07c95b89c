/*
 * Bundles the inputs for sending a gift: rule name, province, user id, broadband account, expiry
 * and a count, all set and read with no validation.
 */
package com.galrizo.activity.base.vo.card;

import java.util.Date;

/**
 * What CardUtil.sendGift needs.
 */
public class ActSendGiftTo {
	private String imp;
	private String province;
	/**
	 * uid is boxed and may stay null, while moneyNum is a primitive and reads 0 when never set.
	 */
	private Integer uid;
	private String broadbandAccount;
	/**
	 * The Date is stored and returned by reference, so changing it after the set also changes this
	 * object's value.
	 */
	private Date expireTime;
	private int moneyNum; // 提速次数

	public String getImp() {
		return imp;
	}

	public void setImp(String imp) {
		this.imp = imp;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public String getBroadbandAccount() {
		return broadbandAccount;
	}

	public void setBroadbandAccount(String broadbandAccount) {
		this.broadbandAccount = broadbandAccount;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}
}
