/*
 * Holds one global user's account data, broadband link and login times. It overlaps
 * vo.user.newuser.DDBUser but differs in names and types. Here the fields are uid, username and
 * lanId, where that class has userId, userName and lan. registerDate is a String here but a Date
 * there. regAppId, address and sex exist only here, and level only there.
 */
package com.galrizo.activity.base.vo.user;

import java.util.Date;

/**
 * The global user. util.XMLUtil fills the fields by reflection from the baseInfo elements of the same names.
 */
public class DDBUser {
	/**
	 * Every numeric field is a boxed Integer, so a value that is never set stays null rather than
	 * 0.
	 */
	private Integer uid;
	private String username;
	private Integer vipFlag;
	private String lanId;
	private String districtCode;
	private String provider;
	private String email;
	private String mobile;
	private Integer mark;
	/**
	 * mobileValidated is an Integer here but a String in BaseUser.
	 */
	private Integer mobileValidated;
	/**
	 * registerDate is raw text while bindLanTime and lastLoginDate are Date objects, so code
	 * comparing these times must parse registerDate first.
	 */
	private String registerDate;
	private Date bindLanTime;
	private Date lastLoginDate;
	private Integer regAppId;
	private String address;
	private String sex;
	private BroadbandUser broadbandUser;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getVipFlag() {
		return vipFlag;
	}

	public void setVipFlag(Integer vipFlag) {
		this.vipFlag = vipFlag;
	}

	public String getLanId() {
		return lanId;
	}

	public void setLanId(String lanId) {
		this.lanId = lanId;
	}

	public String getDistrictCode() {
		return districtCode;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getMark() {
		return mark;
	}

	public void setMark(Integer mark) {
		this.mark = mark;
	}

	public Integer getMobileValidated() {
		return mobileValidated;
	}

	public void setMobileValidated(Integer mobileValidated) {
		this.mobileValidated = mobileValidated;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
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

	public Integer getRegAppId() {
		return regAppId;
	}

	public void setRegAppId(Integer regAppId) {
		this.regAppId = regAppId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public BroadbandUser getBroadbandUser() {
		return broadbandUser;
	}

	public void setBroadbandUser(BroadbandUser broadbandUser) {
		this.broadbandUser = broadbandUser;
	}
}
