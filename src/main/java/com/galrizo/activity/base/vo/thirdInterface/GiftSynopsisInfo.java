/*
 * Holds a gift name with its stock count; num is a primitive int, so it reads 0 until set.
 */
package com.galrizo.activity.base.vo.thirdInterface;

public class GiftSynopsisInfo {
	private String giftName;
	private int num; // 库存

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
