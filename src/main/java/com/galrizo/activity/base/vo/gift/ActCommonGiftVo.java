/*
 * Maps one draw gift row: name, nickname, win rate, enable and default flags, owning activity,
 * image url and creation time. Example.addGift fills activityId, giftName, giftNickName, winRate,
 * enable 1 and isDefault, then passes the row to ActCommonGiftBo.addActCommonGiftVo. It leaves id,
 * imgUrl and createTime unset.
 */
package com.galrizo.activity.base.vo.gift;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of Act_Draw_Gift.
 */
public class ActCommonGiftVo {
	private Integer id;
	private String giftName;
	/**
	 * Example.addGift writes this same value into its limit row's giftCode.
	 */
	private String giftNickName;
	/**
	 * Example builds this from strings, so values like "0" and "1" stay exact decimals.
	 */
	private BigDecimal winRate;
	private Integer enable;
	private Integer isDefault;
	private Integer activityId;
	private String imgUrl;
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftNickName() {
		return giftNickName;
	}

	public void setGiftNickName(String giftNickName) {
		this.giftNickName = giftNickName;
	}

	public BigDecimal getWinRate() {
		return winRate;
	}

	public void setWinRate(BigDecimal winRate) {
		this.winRate = winRate;
	}

	public Integer getEnable() {
		return enable;
	}

	public void setEnable(Integer enable) {
		this.enable = enable;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
