/*
 * Asks a per-province HTTP endpoint how many exchanges a user has made and expects the reply body
 * to be a bare integer. The address is resolved once in the constructor from the key ExchangeMall.
 * plus the province name.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import kkd.common.util.HttpUtil;

/**
 * app兑换竞赛接口调用
 */
public class ExchangeMallInvoker {

	private static final String PREFIX = "ExchangeMall.";

	/**
	 * 调用的接口地址
	 */
	private String url;

	public ExchangeMallInvoker(String province) {
		this.url = UrlUtil.getUrl(PREFIX+province);
	}

	/**
	 * 查询用户的兑换次数，调用失败时返回-1
	 * 
	 * @param userId
	 */
	public Integer getExchangeMall(String userId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);

		// Stays -1 if the post fails or the trimmed body is not an integer, because the catch only
		// prints the error.
		Integer count = -1;
		try {
			String respStr = HttpUtil.post(this.url, params);
			count = Integer.parseInt(respStr.trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

}
