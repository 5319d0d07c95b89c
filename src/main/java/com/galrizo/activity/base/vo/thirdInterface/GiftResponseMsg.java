/*
 * Pairs the gift service's summary object with its list of Gift entries. The list is stored and
 * returned as is, and is null if never set.
 */
package com.galrizo.activity.base.vo.thirdInterface;

import java.util.List;

/**
 * The gift service answer: the synopsis and the gifts.
 */
public class GiftResponseMsg {
	private GiftSynopsisInfo synopsisInfo;
	private List<Gift> list;

	public GiftSynopsisInfo getSynopsisInfo() {
		return synopsisInfo;
	}

	public void setSynopsisInfo(GiftSynopsisInfo synopsisInfo) {
		this.synopsisInfo = synopsisInfo;
	}

	public List<Gift> getList() {
		return list;
	}

	public void setList(List<Gift> list) {
		this.list = list;
	}
}
