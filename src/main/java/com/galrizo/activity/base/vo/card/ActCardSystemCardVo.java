/*
 * Pairs a card number with its password as two plain strings; no format or length is checked here.
 */
package com.galrizo.activity.base.vo.card;

/**
 * A generated card.
 */
public class ActCardSystemCardVo {
	private String cardNum;
	private String cardPwd;

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getCardPwd() {
		return cardPwd;
	}

	public void setCardPwd(String cardPwd) {
		this.cardPwd = cardPwd;
	}
}
