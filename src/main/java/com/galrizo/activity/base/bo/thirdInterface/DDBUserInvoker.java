/*
 * Resolves the logged-in user in a chain. getUserByCookie reads the cookie model through
 * ProxyFactory's cookie proxy. getCurrentLoginUserByGloble takes its userId and calls
 * getGlobleUser. getGlobleUser queries the user service at the URL stored under "global_user" and
 * parses the raw reply into a DDBUser with XMLUtil. Failures in the chain come back as null from
 * getCurrentLoginUserByGloble but as exceptions from getGlobleUser.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.util.UrlUtil;
import com.galrizo.activity.base.util.XMLUtil;
import com.galrizo.activity.base.vo.user.DDBUser;

import ddb.util.interfaceproxy.HttpInvoker;
import ddb.util.interfaceproxy.ProxyFactory;
import ddb.util.interfaceproxy.Response;
import ddb.util.interfaceproxy.UserProxy;
import ddb.utility.security.DESHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import kkd.common.util.StringUtil;

public class DDBUserInvoker {
	
	/**
	 * 调用用户接口提供的cookie明文查询
	 */
	public static Map<?,?> getUserByCookie(HttpServletRequest request){
		ProxyFactory factory = ProxyFactory.getInstance();
		return factory.createCookieProxy().getModelFromCookie(request);
	}
	
	/**
	 * 调用用户接口提供的查询方法，根据cookie信息取得已登陆的用户信息
	 */
	public static DDBUser getCurrentLoginUserByGloble(HttpServletRequest request){
		Map<?,?> map = getUserByCookie(request);
		if(map == null) return null;
		
		Object userIdObj = map.get("userId");
		// With no cookie map or an empty userId, the user service is not called at all.
		if(StringUtil.isEmpty(userIdObj)) return null;
		
		try {
			// The userId object is turned into a string before Integer.valueOf, so a non-numeric
			// value such as "abc" throws NumberFormatException, which is caught and returns null.
			return DDBUserInvoker.getGlobleUser(Integer.valueOf(userIdObj + ""));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * 根据用户ID查询全局用户信息
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public static DDBUser getGlobleUser(Integer userId) throws Exception {
		ProxyFactory factory = ProxyFactory.getInstance();
		UserProxy userProxy = factory.createUserProxy();
		System.out.println("global_user              "+UrlUtil.getUrl("global_user"));
		System.out.println("userrID           "+userId);
		// The URL is set on a fresh proxy on each call, before the query runs.
		userProxy.setURL(UrlUtil.getUrl("global_user"));
		Response rep = userProxy.queryGlobleUser(userId, true, true);
		return XMLUtil.parseXmlForUserInfo(rep.getRawValue());
	}
	
	/**
	 * Shows a standalone QueryUser call whose query string travels DES-encrypted in a single para
	 * field.
	 */
	public static void main(String[] args) throws Exception {

		Map params = new HashMap();
		params.put("appId", "YOUR_APP_ID");
		
		String para = "funName=QueryUser&queryType=CU&uid=1000000000&needLanInfo=1&needMark=1";
		String key = "YOUR_DES_KEY";
		
       // The DES output is URL-encoded as UTF-8 so that it can be sent as a form value.
       para = URLEncoder.encode(DESHelper.encrypt(key, para), "UTF-8");
       
		params.put("para", para);
		
		String ret = HttpInvoker.invoke("http://appuser.example/UserAPP/PubUserHandler", params);
		
		Response resp=new  Response(ret);
		
		System.out.println(resp.getRawValue());
	}
	
	
}
