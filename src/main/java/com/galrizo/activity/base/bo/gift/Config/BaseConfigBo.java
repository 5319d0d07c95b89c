/*
 * Returns the gift list passed to decideConfig unchanged and performs no configuration check.
 */
package com.galrizo.activity.base.bo.gift.Config;

import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;

import java.util.List;

public class BaseConfigBo {
	/**
	 * 目前不做配置检查,原样返回奖品列表
	 */
	public List<ActCommonGiftVoTo> decideConfig(List<ActCommonGiftVoTo> giftVoToList) {
		return giftVoToList;
	}

}
