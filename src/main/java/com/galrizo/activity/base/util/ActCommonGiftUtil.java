/*
 * Converts between a key string of k=v pairs joined by & and a sorted map of those pairs. splitKey
 * parses a string into a TreeMap. unSplitKey appends map entries to an existing string in
 * ascending key order, so splitKey can read its output back.
 */
package com.galrizo.activity.base.util;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import kkd.common.util.StringUtil;

/**
 *
 * 提供通用奖品的拼装和解析处理接口
 */
public class ActCommonGiftUtil {
	
	/**
	 * 将key进行拆分，key必须和{@link ActCommonGiftUtil#unSplitKey}拼装的结构相同，否则会出现解析错误
	 */
	public static TreeMap<String,String> splitKey(String key){
		if(StringUtil.isEmpty(key)) return null;
		// Empty segments, such as those from a doubled &, are skipped below.
		String[] keys = key.split("&");
		TreeMap<String, String> keyMap = new TreeMap<String, String>();
		for(String k : keys){
			if(StringUtil.isEmpty(k)){
				continue ;
			}
			String[] keyv = k.split("="); //keyv[0]为键，keyv[1]为值
			// A segment without = or with more than one = is dropped, so values cannot contain =.
			// A repeated key keeps its last value.
			if(keyv == null || keyv.length != 2){
				continue;
			}
			keyMap.put(keyv[0], keyv[1]);
		}
		return keyMap;
	}
	
	/**
	 * 将原有key以&为分隔符，分割处拼装key。
	 */
	public static String unSplitKey(TreeMap<String,String> keys,String oldkey){
		if(keys == null || keys.isEmpty()){
			return oldkey;
		}
		String key = oldkey;
		// TreeMap iteration gives ascending key order. Entries with an empty key or value are
		// skipped.
		Iterator<Map.Entry<String, String>> iter = keys.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry<String, String> entry = iter.next();
			String k = entry.getKey();
			String v = entry.getValue();
			if(StringUtil.isEmpty(k) || StringUtil.isEmpty(v)){
				continue ;
			}
			key = unSplitKey(k, v, key);
		}
		return key;
	}
	
	/**
	 * 将key拼装到oldkey的尾部
	 */
	public static String unSplitKey(String k,String v,String oldkey){
		if(StringUtil.isEmpty(k) || StringUtil.isEmpty(v))
			return oldkey;
		StringBuilder builder = new StringBuilder();
		if(!StringUtil.isEmpty(oldkey)){
			builder.append(oldkey).
			append("&");
		}
		builder.append(k).
		append("=").
		append(v);
		return builder.toString();
	}
	
	public static void main(String[] args) {
		TreeMap<String, String> keys = new TreeMap<String,String>();
		keys.put("ddda", "dddda");
		keys.put("dddb", "ddddb");
		keys.put("dddc", "ddddc");
		keys.put("dddd", "ddddd");
		keys.put("a", "aa");
		// Prints bbb=b&aaa=a&ccc=c&a=aa&ddda=dddda&dddb=ddddb&dddc=ddddc&dddd=ddddd. The new pairs
		// follow oldkey in sorted order, and oldkey itself is not reordered.
		String oldkey = "bbb=b&aaa=a&ccc=c";
		System.out.println(unSplitKey(keys,oldkey));
	}
}
