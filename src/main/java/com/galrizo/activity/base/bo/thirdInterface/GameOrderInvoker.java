/*
 * Reads a user's game order count for a date from a per-province XML endpoint, found under the key
 * gameOrder. plus the province. getGameOrder accepts the count only when orderStatus equals 2 and
 * returns -1 for every other outcome, since all errors are caught and printed.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.exception.InterfaceInvokeException;
import com.galrizo.activity.base.exception.ProvinceParseException;
import com.galrizo.activity.base.util.UrlUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kkd.common.util.HttpUtil;
import kkd.common.util.StringUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 游戏订单查询
 */
public class GameOrderInvoker {

	private static final Integer STATUS = 2;

	private static final String PREFIX = "gameOrder.";

	private String url;

	public GameOrderInvoker(String province) {
		url = UrlUtil.getUrl(PREFIX+province);
	}

	public Integer getGameOrder(String userId, String date)
			throws ProvinceParseException {

		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("date", date);

		Integer count = -1;
		try {
			String respStr = HttpUtil.post(this.url, params);
			// The reply may carry escaped markup; turning &lt; and &gt; back into angle brackets
			// lets the inner elements parse as XML.
			respStr = respStr.replace("&lt;", "<").replace("&gt;", ">");
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();

			InputStream input = new ByteArrayInputStream(respStr.getBytes());
			if (input != null) {
				Document doc = builder.parse(input);
				Element element = doc.getDocumentElement();
				NodeList order = element.getElementsByTagName("orderStatus");
				// Both the node list and its first item are checked through StringUtil.isEmpty;
				// when no orderStatus is found, count stays -1.
				if (!StringUtil.isEmpty(order)) {
					if (!StringUtil.isEmpty(order.item(0))) {
						String status = order.item(0).getTextContent();
						// The status text is compared as an int against the unboxed STATUS, so "2"
						// passes, while any other number throws InterfaceInvokeException, which
						// the catch below turns into -1.
						if(Integer.parseInt(status) != STATUS ){
							throw new InterfaceInvokeException("Interface Invoke Error!");
						}
						// count is read from the first count element anywhere in the document.
						count = Integer.parseInt(element.getElementsByTagName("count").item(0).getTextContent());
						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

}
