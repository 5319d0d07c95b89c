/*
 * Converts between a bare ID and the form "eType@ID": mergeID adds the prefix and parseID strips
 * everything up to the first "@".
 */
package com.galrizo.activity.base.util;

import kkd.common.util.StringUtil;

public class ParseUnionIDUtil {
	public static String parseID(String openId) {
		if(StringUtil.isEmpty(openId)) return null;
		
		int index = openId.indexOf("@");
		// With no "@" the index is -1, so the whole string comes back; "t@abc" gives "abc".
		return openId.substring(index+1, openId.length());
	}
	
	public static String mergeID(String eType, String openId) {
		if(StringUtil.isEmpty(openId)) return null;
		if(StringUtil.isEmpty(eType)) return openId;
		// An ID that already carries this prefix is returned unchanged, so merging twice is
		// harmless.
		if(openId.startsWith(eType+"@")) return openId;
		
		StringBuilder sb = new StringBuilder(eType);
		sb.append("@");
		sb.append(openId);
		return sb.toString();
	}
}
