/*
 * Holds one user profile row: openid, activity code and platform, profile text fields and three
 * timestamps. Every field is a plain reference with unchecked getters and setters, so any of them
 * may be null.
 */
package com.galrizo.activity.base.vo.common;

import java.util.Date;

/**
 * One row of Act_Common_UserInfo.
 */
public class ActCommonUserInfoVo {
	private String openid;
	private String activityCode;
	private String plat;
	private String nickname;
	/**
	 * sex is kept as a String, not a number or enum, so its values pass through unchanged.
	 */
	private String sex;
	private String province;
	private String city;
	private String country;
	/**
	 * headimgurl is stored exactly as given; nothing here checks its form.
	 */
	private String headimgurl;
	/**
	 * The three Date fields are stored and returned by reference, so changing a returned Date
	 * changes the stored value too.
	 */
	private Date subscribeTime;
	private Date createTime;
	private Date updateTime;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getPlat() {
		return plat;
	}

	public void setPlat(String plat) {
		this.plat = plat;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public Date getSubscribeTime() {
		return subscribeTime;
	}

	public void setSubscribeTime(Date subscribeTime) {
		this.subscribeTime = subscribeTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
