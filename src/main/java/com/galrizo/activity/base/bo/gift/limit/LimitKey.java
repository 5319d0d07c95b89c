/*
 * Builds the keys used to find and update limit rows by passing an ordered map of user id, start
 * time and end time to ActCommonGiftUtil.unSplitKey.
 */
package com.galrizo.activity.base.bo.gift.limit;

import com.galrizo.activity.base.util.ActCommonGiftUtil;

import java.util.Calendar;
import java.util.TreeMap;

import kkd.common.util.DateUtil;

public class LimitKey {

	public static String unSplitKey(String uid, String startTime, String endTime) {
		// TreeMap sorts by key, so the map holds UserId, endTime, startTime in that order whatever
		// the put order.
		TreeMap<String, String> treeMap = new TreeMap<String, String>();
		treeMap.put("UserId", uid);
		treeMap.put("startTime", startTime);
		treeMap.put("endTime", endTime);
		return ActCommonGiftUtil.unSplitKey(treeMap, null);
	}
	
	public static String unSplitKey(String startTime, String endTime) {
		return unSplitKey("all", startTime, endTime);
	}

	public static String everyDayLimit() {
		// The range runs from today to tomorrow in the default time zone, so the key changes at
		// local midnight.
		Calendar calendar = Calendar.getInstance();
		String startTime = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");
		DateUtil.addDays(calendar, 1);
		String endTime = DateUtil.format(calendar.getTime(), "yyyy-MM-dd");
		return unSplitKey(startTime, endTime);
	}

	public static String everyUserGetOneLimit(String userId) {
		return unSplitKey(userId, "all", "all");
	}

	public static String giftAllCountLimit() {
		return unSplitKey("all", "all");
	}
	
	/**
	 * str[0] names a KeyModuleEnum module and str[1] the user id, which is read only for the
	 * per-user module; an unknown module gives null.
	 */
	public static String getLimitKey(String... str) {
		if (KeyModuleEnum.everyDayLimit.toString().equals(str[0])) {
			return everyDayLimit();
		}else if (KeyModuleEnum.everyuserGetOneLimit.toString().equals(str[0])) {
			return everyUserGetOneLimit(str[1]);
		}else if (KeyModuleEnum.giftAllCountLimit.toString().equals(str[0])) {
			return giftAllCountLimit();
		}
		return null;
	}
}
