/*
 * Extends a gift row with two string-to-string maps, one for limit values and one for config
 * values, each stored and returned by reference.
 */
package com.galrizo.activity.base.vo.gift;

import java.util.Map;

/**
 * A gift with its limit and config values by key.
 */
public class ActCommonGiftVoTo extends ActCommonGiftVo {
	private Map<String, String> limitMap;
	private Map<String, String> configMap;

	public Map<String, String> getLimitMap() {
		return limitMap;
	}

	public void setLimitMap(Map<String, String> limitMap) {
		this.limitMap = limitMap;
	}

	public Map<String, String> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<String, String> configMap) {
		this.configMap = configMap;
	}
}
