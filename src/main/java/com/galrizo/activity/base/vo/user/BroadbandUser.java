/*
 * Holds one broadband subscriber's account, product, opening date, district, opener, download and
 * upload rates and user type, all set and read through accessors with no checks.
 */
package com.galrizo.activity.base.vo.user;

import java.util.Date;

public class BroadbandUser {
	private String account; // 宽带账号
	private String product; // 产品名称
	private Date openDate; // 开户时间
	private String district; // 所在地区
	private String openName;// 开户人
	private Integer realRate;// 下载速率
	private Integer upRealRate;// 上传速率
	private String userType;// 用户类型

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getOpenName() {
		return openName;
	}

	public void setOpenName(String openName) {
		this.openName = openName;
	}

	/**
	 * Both rates are Integer and stay null until set, and unboxing a null one into an int throws
	 * NullPointerException.
	 */
	public Integer getRealRate() {
		return realRate;
	}

	public void setRealRate(Integer realRate) {
		this.realRate = realRate;
	}

	public Integer getUpRealRate() {
		return upRealRate;
	}

	public void setUpRealRate(Integer upRealRate) {
		this.upRealRate = upRealRate;
	}

	/**
	 * The account field is exposed under the property name broadbandAccount, so bean-based mapping
	 * sees that name and not account.
	 */
	public String getBroadbandAccount() {
		return account;
	}

	public void setBroadbandAccount(String broadbandAccount) {
		this.account = broadbandAccount;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public Date getOpenDate() {
		return openDate;
	}

	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
