/*
 * Holds one activity's validity window and on-off switch: id, name, start and end dates, activity
 * code and platform, the open flag and the message shown when it is closed.
 */
package com.galrizo.activity.base.vo.common;

import java.util.Date;

/**
 * One row of DDB_Activity_ValidDate.
 */
public class ActivityValidDate {
	private Integer activityId;
	private String activityName;
	/**
	 * Nothing in this class checks that startDate is before endDate or compares either one with
	 * the current time.
	 */
	private Date startDate;
	private Date endDate;
	private String actCode;
	private String plat;
	/**
	 * This is a boxed Integer, so an unset flag is null, which is not the same as the 0 that means
	 * closed.
	 */
	private Integer open; // 0: 关闭
	private String content; // 关闭时的提示

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getActCode() {
		return actCode;
	}

	public void setActCode(String actCode) {
		this.actCode = actCode;
	}

	public String getPlat() {
		return plat;
	}

	public void setPlat(String plat) {
		this.plat = plat;
	}

	public Integer getOpen() {
		return open;
	}

	public void setOpen(Integer open) {
		this.open = open;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
