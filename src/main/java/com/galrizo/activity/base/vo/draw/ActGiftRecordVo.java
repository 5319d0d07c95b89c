/*
 * Maps one stored gift record: the user id and account, gift id, library id, name and type, the
 * time added and a test field.
 */
package com.galrizo.activity.base.vo.draw;

import java.util.Date;

/**
 * One row of Act_Gift_Record.
 */
public class ActGiftRecordVo {
	/**
	 * All ids are boxed Integer, so a record built in code has null ids until they are set.
	 */
	private Integer id;
	private Integer uid;
	private String lanAccount;
	private Integer giftId;
	/**
	 * giftLibId is separate from giftId, and nothing in this class ties them together.
	 */
	private Integer giftLibId;
	private String giftName;
	private Integer giftType;
	private Date addTimes;
	/**
	 * test is a plain String that nothing here reads or interprets.
	 */
	private String test;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public String getLanAccount() {
		return lanAccount;
	}

	public void setLanAccount(String lanAccount) {
		this.lanAccount = lanAccount;
	}

	public Integer getGiftId() {
		return giftId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

	public Integer getGiftLibId() {
		return giftLibId;
	}

	public void setGiftLibId(Integer giftLibId) {
		this.giftLibId = giftLibId;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public Integer getGiftType() {
		return giftType;
	}

	public void setGiftType(Integer giftType) {
		this.giftType = giftType;
	}

	public Date getAddTimes() {
		return addTimes;
	}

	public void setAddTimes(Date addTimes) {
		this.addTimes = addTimes;
	}

	public String getTest() {
		return test;
	}

	public void setTest(String test) {
		this.test = test;
	}
}
