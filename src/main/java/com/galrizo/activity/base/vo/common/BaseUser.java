/*
 * Holds one user's account data: uid, VIP flag, lan id, name, district, provider, contact fields,
 * sex and two dates, with plain getters and setters.
 */
package com.galrizo.activity.base.vo.common;

import java.util.Date;

/**
 * The user that BaseUserInfoUtil reads from the note_user service.
 */
public class BaseUser {
	/**
	 * uid and vipFlag are boxed, so null means not set rather than 0.
	 */
	private Integer uid;
	private Integer vipFlag;
	private String lanId;
	private String userName;
	private String districtCode;
	private String provider;
	private String mobile;
	/**
	 * mobileValidated is a String here, whereas both DDBUser classes use Integer, so copying
	 * between them needs a conversion.
	 */
	private String mobileValidated;
	private String email;
	private String address;
	private String sex;
	/**
	 * This field is spelled registeDate, unlike registerDate in the DDBUser classes. Code or
	 * mappings that match by property name must use this spelling.
	 */
	private Date registeDate;
	private Date vipBindDate;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobileValidated() {
		return mobileValidated;
	}

	public void setMobileValidated(String mobileValidated) {
		this.mobileValidated = mobileValidated;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public Date getRegisteDate() {
		return registeDate;
	}

	public void setRegisteDate(Date registeDate) {
		this.registeDate = registeDate;
	}

	public Date getVipBindDate() {
		return vipBindDate;
	}

	public void setVipBindDate(Date vipBindDate) {
		this.vipBindDate = vipBindDate;
	}
}
