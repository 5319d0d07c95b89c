/*
 * Carries one lucky draw's state: activity code, user id and lan, the province name for the
 * exchange call, the drawn gift, the default gifts and the DrawLimit checks to apply.
 */
package com.galrizo.activity.base.vo.draw;

import com.galrizo.activity.base.bo.draw.DrawLimit;
import java.util.List;

/**
 * What one lucky draw carries: who draws, the limits to apply and the drawn gift.
 */
public class ActGiftTo {
	private String actCode;
	private Integer uid;
	private String lan;
	private String useName; // 兑换礼品接口的省份
	private ActGiftConfigVo actGiftConfigVo; // 抽中的奖品
	/**
	 * Both lists are stored and returned as the same objects, so changes made through a getter are
	 * seen by every holder of this object.
	 */
	private List<ActGiftConfigVo> defalutList;
	private List<DrawLimit> limit;

	public String getActCode() {
		return actCode;
	}

	public void setActCode(String actCode) {
		this.actCode = actCode;
	}

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public String getLan() {
		return lan;
	}

	public void setLan(String lan) {
		this.lan = lan;
	}

	public String getUseName() {
		return useName;
	}

	public void setUseName(String useName) {
		this.useName = useName;
	}

	public ActGiftConfigVo getActGiftConfigVo() {
		return actGiftConfigVo;
	}

	public void setActGiftConfigVo(ActGiftConfigVo actGiftConfigVo) {
		this.actGiftConfigVo = actGiftConfigVo;
	}

	public List<ActGiftConfigVo> getDefalutList() {
		return defalutList;
	}

	public void setDefalutList(List<ActGiftConfigVo> defalutList) {
		this.defalutList = defalutList;
	}

	public List<DrawLimit> getLimit() {
		return limit;
	}

	public void setLimit(List<DrawLimit> limit) {
		this.limit = limit;
	}
}
