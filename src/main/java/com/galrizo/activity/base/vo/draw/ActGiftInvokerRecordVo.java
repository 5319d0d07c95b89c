/*
 * Records one failed draw call: the user id, account, activity name, the call parameters as one
 * string, and when it was added.
 */
package com.galrizo.activity.base.vo.draw;

import java.util.Date;

/**
 * One row of Act_Gift_InvokerRecord: a failed draw call.
 */
public class ActGiftInvokerRecordVo {
	private Integer userId;
	private String lanAccount;
	private String activityName;
	/**
	 * This is a single String, so structured parameters must be serialized before setParams.
	 */
	private String params;
	private Date addTime;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getLanAccount() {
		return lanAccount;
	}

	public void setLanAccount(String lanAccount) {
		this.lanAccount = lanAccount;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}
}
