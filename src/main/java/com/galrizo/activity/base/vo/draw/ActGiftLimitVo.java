/*
 * Holds one gift's remaining draws for a single day, identified by a day-and-gift id string.
 */
package com.galrizo.activity.base.vo.draw;

import java.util.Date;

/**
 * One row of Act_Gift_Limit: the draws left for one gift on one day.
 */
public class ActGiftLimitVo {
	/**
	 * The id ends with the giftId, so the two must be set to match. This class does not derive one
	 * from the other.
	 */
	private String id; // yyyy-MM-dd-giftId
	private Integer giftId;
	private Integer everyDayLimit;
	private Date addTimes;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getGiftId() {
		return giftId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

	public Integer getEveryDayLimit() {
		return everyDayLimit;
	}

	public void setEveryDayLimit(Integer everyDayLimit) {
		this.everyDayLimit = everyDayLimit;
	}

	public Date getAddTimes() {
		return addTimes;
	}

	public void setAddTimes(Date addTimes) {
		this.addTimes = addTimes;
	}
}
