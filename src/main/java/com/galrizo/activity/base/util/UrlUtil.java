/*
 * Looks up URLs by key in url.properties on the classpath; the file name takes the debug key as a
 * prefix when global debug is on. The three helpers build the key from a fixed prefix plus a
 * province, for example "exchangeGift.FUJIAN".
 */
package com.galrizo.activity.base.util;

import com.galrizo.activity.base.config.ActConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kkd.common.logger.LogWriter;
import kkd.common.util.StringUtil;

public class UrlUtil {
	private static final String propFilePath = "url.properties";
	private static final String exchangeGiftKeyPrefix = "exchangeGift.";
	
	private static final String processMarkKeyPrefix = "processMark.";
	
	private static final String sendMessageKeyPrefix = "sendMessage.";
	
	/**
	 * 根据key值 获取对应的URL
	 * 
	 * @param key
	 * @return
	 */
	public static String getUrl(String key) {
		// The file is read again on every call; nothing is cached.
		Properties properties = new Properties();
		String file = null;
		if(ActConfig.getGlobalDebug()) {
			file = ActConfig.getGlobalDebugKey() + propFilePath;
		}
		else {
			file = propFilePath;
		}
		InputStream in = UrlUtil.class.getResourceAsStream("/" +file);
		String url = null;
		try {
			properties.load(in);
			in.close();
			String s=properties.getProperty(key);
			// A blank value gives null; any other value is trimmed.
			if(!StringUtil.isEmpty(s)) url=properties.getProperty(key).trim();
		} catch (IOException e) {
			// A read failure is only logged at debug level, and the method returns null.
			LogWriter.debug("获取URL失败， 失败地址为：" + key + ", 异常信息：", e);
		}
		return url;
	}
	
	public static String getExchangeGiftUrl(String province) {
		return getUrl(exchangeGiftKeyPrefix + province);
	}
	
	public static String getProcessMarkUrl(String province) {
		return getUrl(processMarkKeyPrefix + province);
	}
	
	public static String getSendMessage(String province) {
		return getUrl(sendMessageKeyPrefix + province);
	}
}
