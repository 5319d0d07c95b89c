/*
 * Maps region keys such as "UNICOM_CQ" to plain province names. convert fills a shared lookup
 * table on first use and passes through any key the table lacks.
 */
package com.galrizo.activity.base.util;

import java.util.HashMap;
import java.util.Map;

import kkd.common.util.StringUtil;

public class Province {
	
	public enum EProvince {
		GUANGDONG,		//广东--隶属省
		FUJIAN,			//福建
		CHONGQING,
		SICHUAN,
		YUNNAN,
		TIANJIN,
		NEIMENG,
		JILIN,
		UNICOM_CQ,			//重庆联通
		UNICOM_FJ,			//福建联通
		UNICOM_NM,		//内蒙联通
		UNICOM_SC,		//四川联通
		UNICOM_JL,			//吉林联通
		UNICOM_YN,		//云南联通
	}
	
	private static Map<String, String> provinceMap = new HashMap<String, String>();
	
	public static void setMap() {
		// The table is filled only once; any later call returns here at once.
		if(!provinceMap.isEmpty()) return ;
		
		provinceMap.put("UNICOM_CQ", "CHONGQING");
		provinceMap.put("UNICOM_FJ", "FUJIAN");
		provinceMap.put("UNICOM_NM", "NEIMENG");
		provinceMap.put("UNICOM_SC", "SICHUAN");
		provinceMap.put("UNICOM_JL", "JILIN");
		provinceMap.put("UNICOM_YN", "YUNNAN");
		provinceMap.put("UNICOM_TJ", "TIANJIN");
		provinceMap.put("UNICOM_GD", "GUANGDONG");
	}
	
	public static String convert(String province) {
		setMap();
		
		String pro = provinceMap.get(province);
		// Unknown keys fall through, so "FUJIAN" stays "FUJIAN" while "UNICOM_FJ" becomes
		// "FUJIAN".
		if(StringUtil.isEmpty(pro))
			return province;
		
		return pro;
	}
}
