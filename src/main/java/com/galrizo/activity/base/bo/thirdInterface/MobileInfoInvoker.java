/*
 * Looks up the carrier and home province of a phone number through an HTTP query to a public
 * number-segment service, with the reply decoded as gb2312. The reply has the form of an
 * assignment; the part after the first '=' is parsed with fastjson, and its catName and province
 * fields are copied into a new MobileInfo.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.alibaba.fastjson.JSONObject;
import com.galrizo.activity.base.vo.thirdInterface.MobileInfo;

import java.util.HashMap;
import java.util.Map;

import kkd.common.util.HttpUtil;

/**
 * 手机归属地查询工具
 * 
 */
public class MobileInfoInvoker {
	public static MobileInfo getTelInfo(String telNo) {
		MobileInfo info = new MobileInfo();
		Map<String, String> opts = new HashMap<String, String>();
		opts.put("charsetName", "gb2312");
		String s = HttpUtil.httpSendData(
				" http://tcc.taobao.com/cc/json/mobile_tel_segment.htm?tel="
						+ telNo, null, opts);

		// If the reply has no '=', indexOf gives -1 and substring(0) keeps the whole string for
		// parsing.
		int pos = s.indexOf("=");
		s = s.substring(pos + 1);
		JSONObject j = JSONObject.parseObject(s);
		// A missing key leaves its field null, and a non-string value would fail the cast.
		info.setIsp((String) j.get("catName"));
		info.setProvince((String) j.get("province"));
		return info;
	}

	public static void main(String[] args) {
		MobileInfo info = getTelInfo("13800000000");
		System.out.println(info.getIsp());
		System.out.println(info.getProvince());
	}
}
