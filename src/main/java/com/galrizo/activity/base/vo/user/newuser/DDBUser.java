/*
 * Holds one user's account data with a nested BroadbandUser from the same package. Compared with
 * vo.user.DDBUser, it names the id userId and the account lan, stores registerDate as a Date and
 * adds level. It has no regAppId, address or sex, so copying between the two needs field-by-field
 * mapping.
 */
package com.galrizo.activity.base.vo.user.newuser;

import java.util.Date;

public class DDBUser {
	private Integer userId;
	private String userName;
	private String mobile;
	private String lan;
	private Integer vipFlag;
	private Integer mobileValidated;
	private String provider;
	private String districtCode;
	/**
	 * Unlike the String registerDate in vo.user.DDBUser, this is a Date, so no parsing is needed
	 * before comparing it with bindLanTime or lastLoginDate.
	 */
	private Date registerDate;
	private String email;
	private Integer mark;
	/**
	 * level is boxed, so an unset level reads null, not 0.
	 */
	private Integer level;
	private Date bindLanTime;
	private Date lastLoginDate;
	/**
	 * This is newuser.BroadbandUser from this package. The setter and getter share the same
	 * object, so edits through the getter change this user.
	 */
	private BroadbandUser broadbandUser;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getLan() {
		return lan;
	}

	public void setLan(String lan) {
		this.lan = lan;
	}

	public Integer getVipFlag() {
		return vipFlag;
	}

	public void setVipFlag(Integer vipFlag) {
		this.vipFlag = vipFlag;
	}

	public Integer getMobileValidated() {
		return mobileValidated;
	}

	public void setMobileValidated(Integer mobileValidated) {
		this.mobileValidated = mobileValidated;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getDistrictCode() {
		return districtCode;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getMark() {
		return mark;
	}

	public void setMark(Integer mark) {
		this.mark = mark;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Date getBindLanTime() {
		return bindLanTime;
	}

	public void setBindLanTime(Date bindLanTime) {
		this.bindLanTime = bindLanTime;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public BroadbandUser getBroadbandUser() {
		return broadbandUser;
	}

	public void setBroadbandUser(BroadbandUser broadbandUser) {
		this.broadbandUser = broadbandUser;
	}
}
