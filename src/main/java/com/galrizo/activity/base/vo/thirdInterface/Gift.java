/*
 * Holds one gift record with an int id, the time it was hit, a name, two number strings and a
 * shape, each read and written through plain accessors with no checks. The id starts at 0 and the
 * other fields start at null until set.
 */
package com.galrizo.activity.base.vo.thirdInterface;

import java.util.Date;

public class Gift {
	private int id;
	private Date hitTime;
	private String giftName;
	private String giftNumber1;
	private String giftNumber2;
	private String giftShape;

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that changes it changes this
	 * gift too.
	 */
	public Date getHitTime() {
		return hitTime;
	}

	public void setHitTime(Date hitTime) {
		this.hitTime = hitTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftNumber1() {
		return giftNumber1;
	}

	public void setGiftNumber1(String giftNumber1) {
		this.giftNumber1 = giftNumber1;
	}

	public String getGiftNumber2() {
		return giftNumber2;
	}

	public void setGiftNumber2(String giftNumber2) {
		this.giftNumber2 = giftNumber2;
	}

	public String getGiftShape() {
		return giftShape;
	}

	public void setGiftShape(String giftShape) {
		this.giftShape = giftShape;
	}

}
