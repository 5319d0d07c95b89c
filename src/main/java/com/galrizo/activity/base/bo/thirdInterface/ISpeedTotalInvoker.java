/*
 * Counts how many speed-ups a broadband account used in a date range. The province given to the
 * constructor picks the address, from the key ISpeedTotal. plus the province, and at call time it
 * also picks the format: CHONGQING gets a JSON reply, and every other value, including null, gets
 * an XML reply. Both paths return -1 instead of throwing when the call or its parsing fails.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.exception.ProvinceParseException;
import com.galrizo.activity.base.util.UrlUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kkd.common.util.HttpUtil;

import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 获取一段时间内用户使用过的提速次数
 */
public class ISpeedTotalInvoker {

	private String url;

	private static final String PREFIX = "ISpeedTotal.";
	private String provinceStr;

	public ISpeedTotalInvoker(String province) {
		url = UrlUtil.getUrl(PREFIX + province);
		provinceStr = province;
	}

	public Integer getISpeedTotal(String broadbandAccount, String startDate,
			String endDate) {
		String speedupTime;
		Integer count = -1;
		Map<String, String> params;
		// In the XML request, funName names the query and each date gets a midnight time, so a
		// date D is sent as "D 00:00:00".
		if (provinceStr == null || !provinceStr.equals("CHONGQING")) {
			params = new HashMap<String, String>();
			params.put("funName", "QueryHisSpeedupTimes");
			params.put("broadbandAccount", broadbandAccount);
			params.put("startDate", startDate + " 00:00:00");
			params.put("endDate", endDate + " 00:00:00");

			try {
				String respStr = HttpUtil.post(this.url, params);
				// Escaped markup in the reply is restored before parsing so the inner speedupTimes
				// element can be found.
				respStr = respStr.replace("&lt;", "<").replace("&gt;", ">");
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder builder = factory.newDocumentBuilder();
				InputStream is = new ByteArrayInputStream(respStr.getBytes());
				Document document = builder.parse(is);
				Element element = document.getDocumentElement();
				NodeList node = element.getElementsByTagName("speedupTimes");
				// A missing speedupTimes element or empty text returns -1; non-numeric text throws
				// inside the try and also gives -1.
				if (node == null || node.item(0) == null) {
					return count;
				}
				speedupTime = node.item(0).getTextContent();
				if (speedupTime == null || speedupTime.equals("")) {
					return count;
				}
				return Integer.parseInt(speedupTime);
			} catch (Exception e) {
				e.printStackTrace();
				return count;
			}
		} else {
			// The CHONGQING request uses the key BroadbandAccount with a capital B and sends the
			// dates unchanged.
			params = new HashMap<String, String>();
			params.put("BroadbandAccount", broadbandAccount);
			params.put("startDate", startDate);
			params.put("endDate", endDate);
			try {
				String respStr = HttpUtil.post(this.url, params);
				JSONObject json = new JSONObject(respStr);
				String result = json.getString("result");
				// Any result other than 1 throws, and the catch leaves count at -1.
				if (Integer.parseInt(result) != 1) {
					throw new ProvinceParseException("Interface Invokr Error！");
				}
				count = Integer.parseInt(json.getString("Count"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return count;
		}
	}
}
