/*
 * Records one gift won in a draw: activity id, gift code and gift id, the user, and when it
 * happened.
 */
package com.galrizo.activity.base.vo.gift;

import java.util.Date;

/**
 * One row of Act_Draw_GetGift_History.
 */
public class ActDrawGetGiftHistoryVo {
	private Integer id;
	private Integer activityId;
	private String giftCode;
	private Integer giftId;
	/**
	 * userId is a String while the other ids are Integer, so numeric user ids must be turned into
	 * text when set.
	 */
	private String userId;
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public Integer getGiftId() {
		return giftId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
