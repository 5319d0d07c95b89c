/*
 * Helpers around the platform's public-app DES support. desDecrypt turns an app-specific token
 * into a parameter map, while encrtypt and decrypt print results made with a fixed key for manual
 * checks, and main exercises those two.
 */
package com.galrizo.activity.base.util.newuser;

import com.galrizo.activity.base.util.LogUtil;

import ddb.util.pubappaccess.DESHelper;
import ddb.util.pubappaccess.PublicApp;
import ddb.util.pubappaccess.PublicAppManager;

import java.util.Map;

import kkd.common.util.StringUtil;

public class AppUtil {
	public static Map<String,String> desDecrypt(String appID,String token){
		try{
			// Null is returned both for empty input and for any failure below, and callers can
			// only tell these cases apart from the log. If the app lookup gives null, the
			// resulting NullPointerException is also caught here.
			if(StringUtil.isEmpty(appID)|| StringUtil.isEmpty(token)){
				return null;
			}
			
			LogUtil.debug(AppUtil.class, "请求AppUtil, appId:  "+appID+"  para:  "+token);
	    	PublicAppManager paManager = PublicAppManager.getInstance();
	    	PublicApp pa = paManager.getByAppId(appID);
	    	// The PublicApp found for this app id does the decryption, and the map it returns is
	    	// logged and passed back unchanged.
	    	Map<String,String> map = pa.desDecrypt(token);
			LogUtil.debug(AppUtil.class, "请求的参数为："+(map==null?null:map.toString()));
			return map;
		}catch (Exception e) {
			LogUtil.debug(AppUtil.class, "请求AppUtil, appId:  "+appID+" 解析请求的值失败");
			return null;
		}
	}
	
	public static void encrtypt(String para){
		try{
			String tempValue =  DESHelper.encrypt("CHANGEME",para);
			System.out.println("*****************************加密后的字符串******************************************");
			System.out.println(tempValue);
			System.out.println("*****************************加密后的字符串******************************************");
			System.out.println("\n\n");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void decrypt(String para){
		try{
			String tmpStr = DESHelper.decrypt("CHANGEME", para);
			System.out.println("*****************************解密后的字符串******************************************");
			System.out.println(tmpStr);
			System.out.println("*****************************解密后的字符串******************************************");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) throws Exception {
		String val = "funName=1&sss=a";
		encrtypt(val);
		decrypt("");
	}
}
