/*
 * Maps a phone number section to its card type, province and city, all held as strings.
 */
package com.galrizo.activity.base.vo.common;

/**
 * One row of Act_Common_SectionNo.
 */
public class ActCommonSectionNoVo {
	private String sectionNo; // 号段(手机号前7位)
	/**
	 * cardType, province and city are free strings; nothing here checks them against a fixed list.
	 */
	private String cardType;
	private String province;
	private String city;

	public String getSectionNo() {
		return sectionNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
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
}
