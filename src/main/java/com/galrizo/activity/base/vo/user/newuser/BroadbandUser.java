/*
 * Holds one broadband account: account id, opening name, product, city, district and region, two
 * rate values and the opening date.
 */
package com.galrizo.activity.base.vo.user.newuser;

import java.util.Date;

public class BroadbandUser {
	private String broadbandAccount;
	private String openName;
	private String product;
	private String city;
	private String district;
	private String region;
	/**
	 * realRate and upRealRate are boxed Integer with no unit stated here, so null means unset
	 * rather than a rate of 0.
	 */
	private Integer realRate;
	private Integer upRealRate;
	/**
	 * openDate is stored and returned by reference, so edits to a returned Date change this object
	 * too.
	 */
	private Date openDate;

	public String getBroadbandAccount() {
		return broadbandAccount;
	}

	public void setBroadbandAccount(String broadbandAccount) {
		this.broadbandAccount = broadbandAccount;
	}

	public String getOpenName() {
		return openName;
	}

	public void setOpenName(String openName) {
		this.openName = openName;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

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

	public Date getOpenDate() {
		return openDate;
	}

	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}
}
