package com.galrizo.activity.base.vo.wx;

import java.util.Date;

/**
 * One row of Act_Fecth_UserInfo: an openid whose details are still to be fetched.
 */
public class ActFecthUserInfo {
	private int id;
	private String openid;
	private Date createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
