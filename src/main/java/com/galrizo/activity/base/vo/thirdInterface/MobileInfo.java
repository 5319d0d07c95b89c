/*
 * Holds a carrier name and a province as two plain strings, with no checks on either.
 */
package com.galrizo.activity.base.vo.thirdInterface;

public class MobileInfo {
	private String isp; // 运营商
	private String province;

	public String getIsp() {
		return isp;
	}

	public void setIsp(String isp) {
		this.isp = isp;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
