/*
 * Looks up broadband data from a public IP in two steps. Each step is an HTTP POST whose XML reply
 * is read with a DOM parser that has external entities and external DTD loading switched off. The
 * constructor resolves both endpoints from UrlUtil, using the province as the key suffix, so an
 * instance serves one province. queryBroadbandAccountByIP maps an IP and port to a broadband
 * account, and queryBroadbandInfo maps that account to its userType. Each returns null unless the
 * first resultCode in the reply is "0".
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.util.UrlUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kkd.common.util.HttpUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 通过外网IP查询宽带信息
 *
 */
public class BroadbandInfoByIPInvoler {
	/**
	 * Endpoint for getAccountByIp, used by queryBroadbandAccountByIP.
	 */
	private String url;
	
	/**
	 * Endpoint for userInfoQuery, used by queryBroadbandInfo.
	 */
	private String userInfoUrl;
	
	private static final String USER_INFO_QUERY = "userInfoQuery.";
	
	private static final String QUERY_BROADBANDINFO = "queryBroadbandInfo.";
	
	/**
	 * For province "X" the keys read are "queryBroadbandInfo.X" and "userInfoQuery.X".
	 */
	public BroadbandInfoByIPInvoler(String province){
		this.url = UrlUtil.getUrl(QUERY_BROADBANDINFO + province);
		this.userInfoUrl = UrlUtil.getUrl(USER_INFO_QUERY + province);
	}
	
	public String queryBroadbandAccountByIP(String ip,String port) throws Exception{

		
		Map<String, String> params = new HashMap<String, String>();
		params.put("funName", "getAccountByIp");
		params.put("ipAddress", ip);
		params.put("port", port);
		String respStr = HttpUtil.post(url, params);
		
		
		
		// These three features stop the parser from fetching external entities or DTDs named in
		// the reply. A ParserConfigurationException from them is thrown before the try, so it
		// reaches the caller.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder  builder = factory.newDocumentBuilder();

		// getBytes() encodes with the platform default charset, and the parser reads those bytes.
		InputStream is = new ByteArrayInputStream(respStr.getBytes());
		String broadbandAccount = null;
        try {
               Document document = builder.parse(is);  
               Element element = document.getDocumentElement();
               NodeList nodelist = element.getElementsByTagName("resultCode");
               // Only the first resultCode counts. If the tag is absent, item(0) is null and the
               // call throws; the catch prints it and the method returns null.
               String resultCode = nodelist.item(0).getTextContent();
               
               if("0".equals(resultCode)){
            	   // With resultCode "0" but no broadbandAccount element, the same caught
            	   // exception leaves the result null.
            	   broadbandAccount = element.getElementsByTagName("broadbandAccount").item(0).getTextContent();               	   
               }
        }catch(Exception e){
        	e.printStackTrace();
        }finally {
        	if(is != null){
        		is.close();
        	}
		}   
        
        return broadbandAccount;
	}
	
	
	/**
	 * Parse failures and a missing tag give null, but an exception from the POST or from the
	 * parser setup propagates to the caller.
	 */
	public String queryBroadbandInfo(String broadbandAccount,String ip,String port) throws Exception{

		Map<String, String> params = new HashMap<String, String>();
		params.put("funName", "userInfoQuery");
		params.put("broadbandAccount", broadbandAccount);
		String respStr = HttpUtil.post(userInfoUrl, params);
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder  builder = factory.newDocumentBuilder();

		InputStream is = new ByteArrayInputStream(respStr.getBytes());
		String userType = null;
        try {
               Document document = builder.parse(is);  
               Element element = document.getDocumentElement();
               NodeList nodelist = element.getElementsByTagName("resultCode");
               String resultCode = nodelist.item(0).getTextContent();
               
               if("0".equals(resultCode)){
            	   // userType is read only when resultCode is "0". Any other code returns null.
            	   userType = element.getElementsByTagName("userType").item(0).getTextContent();
               }
        }catch(Exception e){
        	e.printStackTrace();
        }finally {
        	if(is != null){
        		is.close();
        	}
		}  
        return userType;
	}
	
	

}
