/*
 * Queries broadband user info by account with an HTTP POST whose function name is
 * GetBroadbandUserInfo, and turns the XML reply into a string map through XMLUtil.parseDom4j.
 * getBroadbanInfo takes the endpoint from the caller and hands back the whole map.
 * getFJBroadbanInfoType picks one of two fixed endpoints and returns only the userType value. Both
 * return null when parsing throws one of the three caught checked exceptions.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.config.ActConfig;
import com.galrizo.activity.base.util.XMLUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import kkd.common.util.HttpUtil;
import kkd.common.util.StringUtil;

import org.xml.sax.SAXException;

/**
 * 宽带信息查询
 */
public class BroadbanInfoInvoker {
	public static Map<String,String> getBroadbanInfo(String url,String broadbandAccount){	 
		 Map<String, String> params = new HashMap<String, String>();
		params.put("funName", "GetBroadbandUserInfo");
		params.put("broadbandAccount", broadbandAccount );
		
		String resp=HttpUtil.post(url, params);
		
		try {
			return XMLUtil.parseDom4j(resp);
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Null here means the reply could not be parsed, so callers must check for it.
		return null;
	}
	
	public static String getFJBroadbanInfoType(String broadbandAccount){
		Map<String, String> params = new HashMap<String, String>();
		params.put("funName", "GetBroadbandUserInfo");
		params.put("broadbandAccount", broadbandAccount );
		
		String resp = null;
		// ActConfig.getGlobalDebug() decides which of the two fixed endpoints is posted to; the
		// request itself is the same.
		if (ActConfig.getGlobalDebug()) {
			resp = HttpUtil.post("http://203.0.113.61/UserDistrict/PubBaseHandler", params);
		} else {
			resp=HttpUtil.post("http://nmbase.example/UserDistrict/PubBaseHandler", params);
		}
		
		try {
			Map<String,String> map = XMLUtil.parseDom4j(resp);
			System.out.println(map);
			
			String userType = map.get("userType");
			// A present userType is trimmed and upper-cased, so " lan " becomes "LAN". An empty
			// value falls through to the null return.
			if(!StringUtil.isEmpty(userType)){
				return userType.toUpperCase().trim();
			}
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Runs the lookup for a sample account and prints the type.
	 */
	public static void main(String[] args) {
		String type = BroadbanInfoInvoker.getFJBroadbanInfoType("012345678901");
		System.out.println(type);
	}

}
