/*
 * Plain mutable holder for one stored JS API ticket row. It pairs the ticket with an access-token
 * string, a creation time and a validity value, and has accessors only, with no checks.
 */
package com.galrizo.activity.base.vo.wx;

import java.util.Date;

/**
 * One row of Act_Common_JSTicket.
 */
public class ActCommonJSTicketVo {
	private Integer id;
	private String jsApiTicket;
	private String accessToken;
	/**
	 * Nothing in this class combines createTime with validTime, so any expiry check happens
	 * wherever the record is used.
	 */
	private Date createTime;
	private Integer validTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getJsApiTicket() {
		return jsApiTicket;
	}

	public void setJsApiTicket(String jsApiTicket) {
		this.jsApiTicket = jsApiTicket;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getValidTime() {
		return validTime;
	}

	public void setValidTime(Integer validTime) {
		this.validTime = validTime;
	}
}
