/*
 * Fetches how many points a user earned from games between two dates, from a JSON endpoint found
 * under the key IIntegral. plus the province. The reply's result must be 1 and Count holds the
 * number; any other result, a missing key or a failed request leaves the return value at -1.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.exception.InterfaceInvokeException;
import com.galrizo.activity.base.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import kkd.common.util.HttpUtil;

import org.codehaus.jettison.json.JSONObject;

/**
 * 玩游戏得积分
 */
public class IIntegralInvoker {

	private static final Integer STATUS = 1;
	private static final String PREFIX = "IIntegral.";

	private String url;

	public IIntegralInvoker(String province) {
		url = UrlUtil.getUrl(PREFIX+province);
	}

	public Integer getIIntegral(String userId, String startDate, String endDate) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("startDate", startDate);
		params.put("endDate", endDate);

		Integer count = -1;
		try {
			String respStr = HttpUtil.post(this.url, params);
			JSONObject jo = new JSONObject(respStr);
			String result = jo.getString("result");
			// result arrives as a string and is compared as a number; a mismatch throws, so the
			// shared catch returns -1.
			if (Integer.parseInt(result) != STATUS){
				throw new InterfaceInvokeException("Interface Invoke Error!");
			}
			count = Integer.parseInt(jo.getString("Count"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

}
