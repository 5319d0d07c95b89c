/*
 * Plain mutable holder for one login-history row: an openid, the login time, project and plat
 * strings, and a free remark. It has accessors only and no id field.
 */
package com.galrizo.activity.base.vo.wx;

import java.util.Date;

/**
 * One row of Act_Common_Login_History.
 */
public class ActCommonLoginHistoryVo {
	private String openid;
	/**
	 * The setter stores the given Date reference as it is, so mutating that Date afterwards alters
	 * this record.
	 */
	private Date loginTime;
	private String project;
	private String plat;
	private String remark;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getPlat() {
		return plat;
	}

	public void setPlat(String plat) {
		this.plat = plat;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
