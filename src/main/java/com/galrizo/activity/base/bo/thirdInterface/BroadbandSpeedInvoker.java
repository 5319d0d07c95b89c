/*
 * Talks to a province's speed-test service and account-period service. The constructor resolves
 * two endpoints from UrlUtil, "BroadbandSpeed." and "processSpeedTime." plus the province, and
 * keeps the province. The two getBroadbandSpeed overloads post to the speed endpoint, turn &lt;
 * and &gt; back into angle brackets, parse the XML with external entities off, and reduce the
 * reply to a boolean that is false on any exception. addAP posts an AddAccountPeriod request
 * signed with an MD5 over a fixed-order parameter string. addAPForChongQing goes through a
 * caller-supplied APProxy instead.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.util.Province;
import com.galrizo.activity.base.util.UrlUtil;

import ddb.util.interfaceproxy.APProxy;
import ddb.util.interfaceproxy.HttpInvoker;
import ddb.util.interfaceproxy.MD5Util;
import ddb.util.interfaceproxy.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kkd.common.util.HttpUtil;
import kkd.common.util.Md5Util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 宽带测速查询及账期增加
 */

public class BroadbandSpeedInvoker {
	/**
	 * Speed-query endpoint, shared by both getBroadbandSpeed overloads.
	 */
	private String url;
	
	/**
	 * Account-period endpoint, used only by addAP.
	 */
	private String addUrl;
	
	private static final String PREFIX = "BroadbandSpeed.";
	
	private static final String ADDSPEED = "processSpeedTime.";
	
	/**
	 * The province this instance was made for, which addAPForChongQing checks.
	 */
	private String provice = null;
	
	public BroadbandSpeedInvoker(String province){
		this.url = UrlUtil.getUrl(PREFIX + province);
		this.addUrl = UrlUtil.getUrl(ADDSPEED + province);
		provice = province;
	}
	
	/**
	 * Returns true only when the latest test's startTime begins with today's date as yyyyMMdd in
	 * the JVM's default time zone. Every other outcome, including network and parse errors, gives
	 * false.
	 */
	public boolean getBroadbandSpeed(String broadbandAccount){
		Map<String, String> params = new HashMap<String, String>();
		params.put("do", "queryLastTestSpeed");
		params.put("broadbandAccount", broadbandAccount);
		
		
		try {
			String respStr = HttpUtil.post(url, params);

			// Turning &lt; and &gt; back into real angle brackets lets escaped markup in the body
			// parse as elements, so startTime can be found.
			respStr = respStr.replace("&lt;", "<").replace("&gt;", ">");
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder  builder = factory.newDocumentBuilder();

			InputStream is = new ByteArrayInputStream(respStr.getBytes());
			
            	Document document = builder.parse(is);  
            	Element element = document.getDocumentElement();
            	NodeList node = element.getElementsByTagName("startTime");
            	// A reply with no startTime element counts as no test today.
            	if(node == null || node.item(0) == null)return false;
            	String startTime = node.item(0).getTextContent();
            	
            	if(startTime == null) return false;

        		Date date = new Date();
            	// A new SimpleDateFormat is built on each call because instances are not
            	// thread-safe.
            	SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            	String dateStr = format.format(date);
            	// A startTime shorter than eight characters throws
            	// StringIndexOutOfBoundsException, which the catch turns into false.
            	String startTimeStr = startTime.substring(0, 8);
            	if(!startTimeStr.equals(dateStr)){
            		return false;
            	}
            	
            	return true;
		
		
		} catch (Exception e) {
			e.printStackTrace();
		}

        return false;
	}
	
	
	/**
	 * Sends the fields as form parameters plus encryptStr, an MD5 over a separate string built in
	 * a fixed order. accountPeriod and usedTimes are posted but are not part of that string, so
	 * any change to the field order or to the field set changes the digest the server must match.
	 * Returns the raw reply body, and IOException propagates.
	 */
	public String addAP(String userId,String broadbandAccount,String accountPeriod,Date startDateAP,Date endDateAP,int totalTimes,int usedTimes,String source,String subSource,int tisuRate,String transId,String productId) throws IOException{
		Map<String, String> params = new HashMap<String, String>();
		// The same pattern formats both the posted dates and the signed dates, so the two always
		// agree.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		params.put("funName", "AddAccountPeriod");
		params.put("broadbandAccount", broadbandAccount);
		params.put("userId", userId);
		params.put("accountPeriod", accountPeriod);
		params.put("startDateOfAP", sdf.format(startDateAP));
		params.put("endDateOfAP", sdf.format(endDateAP));
		params.put("totalTimes", String.valueOf(totalTimes));
		params.put("usedTimes", String.valueOf(usedTimes));
		params.put("source",source);
		params.put("subSource",subSource);
		params.put("tisuRate",String.valueOf(tisuRate));
		params.put("transId", transId);
		params.put("productId", productId);
		
		StringBuilder sb = new StringBuilder();
		sb.append("funName=AddAccountPeriod");
		sb.append("&broadbandAccount=").append(broadbandAccount);
		sb.append("&userId=").append(userId);
		sb.append("&startDateOfAP=").append(sdf.format(startDateAP));
		sb.append("&endDateOfAP=").append(sdf.format(endDateAP));
		sb.append("&totalTimes=").append(totalTimes);
		sb.append("&source=").append(source);
		sb.append("&subSource=").append(subSource);
		sb.append("&tisuRate=").append(tisuRate);
		sb.append("&transId=").append(transId);
		sb.append("&productId=").append(productId);
		// The signed string ends with a factor field that is never sent as a parameter.
		sb.append("&factor=SIGN_FACTOR_PLACEHOLDER");
		
		String encryptStr = Md5Util.encode(sb.toString()).toUpperCase();
		params.put("encryptStr", encryptStr.toLowerCase());//这里面传入的是md5的小写
		
		return HttpUtil.post(addUrl, params);
	}
	
	
	/**
	 * Acts only when this instance's province equals CHONGQING. Otherwise it returns false without
	 * calling out. Each call passes a fresh random UUID as transaction id, so a retry counts as a
	 * new transaction.
	 */
	public boolean addAPForChongQing(String userId,String broadbandAccount,Date startDateAP,Date endDateAP,int totalTimes,String source,String subSource,APProxy apProxy) throws IOException{
		if(Province.EProvince.CHONGQING.toString().equals(provice)){
			// The transaction id is a new random UUID on each call.
			Response response=apProxy.addAPCS(userId, broadbandAccount, startDateAP, endDateAP, totalTimes, source, subSource, UUID.randomUUID().toString());
			return response.isSuccess();			
		}else{
			return false;
		}
	}
	
	/**
	 * Asks for a test between startTime and endTime and returns Boolean.valueOf of the first
	 * result element. Only "true", in any letter case, gives true, so "1" or "yes" give false. A
	 * missing element or an exception also gives false.
	 */
	public boolean getBroadbandSpeed(String broadbandAccount,String startTime, String endTime){
		Map<String, String> params = new HashMap<String, String>();
		params.put("do", "getTestSpeed");
		params.put("broadbandAccount", broadbandAccount);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		
		
		try {
			String respStr = HttpUtil.post(url, params);

			// Same unescaping as the other overload, so markup sent escaped inside the body parses
			// as elements.
			respStr = respStr.replace("&lt;", "<").replace("&gt;", ">");
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder  builder = factory.newDocumentBuilder();

			InputStream is = new ByteArrayInputStream(respStr.getBytes());
			
            	Document document = builder.parse(is);  
            	Element element = document.getDocumentElement();
            	NodeList node = element.getElementsByTagName("result");
            	if(node == null || node.item(0) == null)return false;
            	String result = node.item(0).getTextContent();
            	
            	return Boolean.valueOf(result);
		
		} catch (Exception e) {
			e.printStackTrace();
		}

        return false;
	}
	
	/**
	 * Builds an AddAccountPeriod request in another parameter format, with capitalised keys,
	 * TranId and enstr, sends it through HttpInvoker, and prints the reply.
	 */
	public static void main(String[] args) throws IOException {
		String uid = "100000";
		String broadbandAccount = "cqdsl0000000000";
		String startDate = "20150617170155";
		String endDate = "20160617170155";
		int totalTime = 1;
		String source = "6";
		String subSource = "14006";
		// A fresh UUID per run, which also feeds the signature.
		String tranIdString = java.util.UUID.randomUUID().toString() ;
		
		Map params = new HashMap();
		params.put("UserId", uid);
		params.put("BroadbandAccount", broadbandAccount);
		params.put("StartDateOfAP", startDate);
		params.put("EndDateOfAP", endDate);
		params.put("TotalTimes", String.valueOf(totalTime));
		params.put("Source", source);
		params.put("module", "AddAccountPeriod");
		params.put("SubSource", subSource);
		params.put("TranId", tranIdString);
		
		// 签名串：两层MD5，结果取小写
		String enstrString = MD5Util.string2MD5( String.valueOf( MD5Util.string2MD5(uid + totalTime + "Period_1001+").toLowerCase() ) 
				+ broadbandAccount + source + subSource + tranIdString ).toLowerCase();
		// The inner digest covers uid, totalTime and a fixed suffix. The outer digest covers the
		// lower-case inner result followed by account, source, subSource and the transaction id,
		// in that order.
		params.put("enstr", enstrString);
		
		String url = "http://www.example:8500/Interface/IAccountPeriod.ashx?module=AddAccountPeriod";
		
		String ret = HttpInvoker.invoke(url, params);
		
		System.out.println(ret);
		
	}

}
