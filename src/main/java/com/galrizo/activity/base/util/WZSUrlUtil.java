/*
 * Serves per-activity settings from wzs_config.properties, loaded once into a static map. Each key
 * is the activity code followed by a fixed suffix, so "A1" with "_ADDUSER_URL" reads the key
 * "A1_ADDUSER_URL".
 */
package com.galrizo.activity.base.util;

import com.galrizo.activity.base.config.ActConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class WZSUrlUtil {
	private static final String propFilePath = "wzs_config.properties";
	
	/**
	 * Shared cache that readProperties fills and getURL reads; once filled it is never reloaded,
	 * so later edits to the file are not picked up.
	 */
	private static Map<Object, Object> params = new HashMap<Object, Object>();
	
	private static void readProperties(String activityCode) {
		if(!params.isEmpty()) return;
		
		Properties properties = new Properties();
		String file = null;
		if(ActConfig.getGlobalDebug()) {
			file = ActConfig.getGlobalDebugKey() + propFilePath;
		}
		else {
			file = propFilePath;
		}
		// Resolved from the classpath root through UrlUtil's class, the same way UrlUtil finds its
		// own file.
		InputStream in = UrlUtil.class.getResourceAsStream("/" +file);
		try {
			properties.load(in);
			in.close();
			Set<Map.Entry<Object, Object>> set = properties.entrySet();
			Iterator<Map.Entry<Object, Object>> iter = set.iterator();
			while(iter.hasNext()) {
				Map.Entry<Object, Object> entry = iter.next();
				params.put(entry.getKey(), entry.getValue());
			}
		} catch (IOException e) {
			// On failure the map stays empty, and the next getURL call tries loading again.
			e.printStackTrace();
		}
	}
	
	/**
	 * Synchronised so that concurrent first calls load the file only once; returns null when the
	 * combined key is absent.
	 */
	public static synchronized String getURL(String actCode, String urlName) {
		if(params.isEmpty()) readProperties(actCode);
		
		return (String)params.get((actCode + urlName));
	}
	
	public static String getTid(String actCode) {
		return getURL(actCode, "_activityID");
	}
	
	public static String getAddUserURL(String actCode) {
		return getURL(actCode, "_ADDUSER_URL");
	}
	
	public static String getDecideUserTypeURL(String actCode) {
		return getURL(actCode, "_DECIDEUSERTYPE_URL");
	}
	
	public static String getNewUserRL(String actCode) {
		return getURL(actCode, "_NEWUSER_URL");
	}
	
	public static String getSendFlowRL(String actCode) {
		return getURL(actCode, "_Send_Flow_URL");
	}
	
	public static String getSubCode(String actCode) {
		return getURL(actCode, "_subCode");
	}
	
	public static String getProId(String actCode) {
		return getURL(actCode, "_proId");
	}
}
