package com.galrizo.activity.base.vo.card;

/**
 * A generated card.
 */
public class ActCardSystemCardVo {
	private Integer id;
	private String cardNum;
	private String cardPwd;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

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
