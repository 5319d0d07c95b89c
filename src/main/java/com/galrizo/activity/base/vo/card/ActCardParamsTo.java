/*
 * Groups a province rule name, a total card number length and a card object into one parameter
 * holder.
 */
package com.galrizo.activity.base.vo.card;

/**
 * What CardUtil.generateCard needs.
 */
public class ActCardParamsTo {
	private String imp; // 省份规则名, 如 FUJIAN
	/**
	 * This is a boxed Integer, so an unset length is null, not 0.
	 */
	private Integer len; // 卡号总长度
	private ActCardSystemCardVo cardVo;

	public String getImp() {
		return imp;
	}

	public void setImp(String imp) {
		this.imp = imp;
	}

	public Integer getLen() {
		return len;
	}

	public void setLen(Integer len) {
		this.len = len;
	}

	public ActCardSystemCardVo getCardVo() {
		return cardVo;
	}

	public void setCardVo(ActCardSystemCardVo cardVo) {
		this.cardVo = cardVo;
	}
}
