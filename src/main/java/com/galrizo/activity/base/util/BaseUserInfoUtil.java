/*
 * Fetches one user's profile from a remote user service over HTTP and maps the XML reply into a
 * BaseUser. The two short entry points only fix the query type passed to getBaseUserByUserId. That
 * method builds the request URL, parses the response and copies each baseInfo field. A null uid,
 * an XML parse failure or a reply without baseInfo gives null.
 */
package com.galrizo.activity.base.util;

import java.io.StringReader;

import com.galrizo.activity.base.vo.common.BaseUser;

import kkd.common.util.DateUtil;
import kkd.common.util.HttpUtil;
import kkd.common.util.StringUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 活动调用 ,从note_user系统获取当前用户的信息
 */
public class BaseUserInfoUtil {
	
	public static BaseUser getPCBaseUser(Integer uid){
		return getBaseUserByUserId(uid, "CU");
	}
	public static BaseUser getAPPBaseUser(Integer uid){
		return getBaseUserByUserId(uid, "CP");
	}
	
	public static BaseUser getBaseUserByUserId(Integer uid,String type){
		if(uid==null){
			return null;
		}
		StringBuilder url = new StringBuilder();
		// The base address comes from the configured note_user_url entry. The query string carries
		// the uid, the query type and needlanInfo=1.
		url.append(UrlUtil.getUrl("note_user_url"));
		url.append("?id=");
		url.append(uid);
		url.append("&funName=QueryUser&queryType=");
		url.append(type);
		url.append("&needlanInfo=1");
		String resp = HttpUtil.post(url.toString());
		try {
			// 禁止解析外部实体
			SAXReader reader = new SAXReader();
			// These three features stop the parser from loading external entities or DTDs named in
			// the reply.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = reader.read(new StringReader(resp));
			Element e = document.getRootElement();
			// Only the baseInfo child of the root is read, and other elements of the reply are
			// ignored.
			Element baseElement = e.element("baseInfo");
			if(baseElement == null){
				return null;
			}
			BaseUser baseUser = new BaseUser();
			String userId = baseElement.elementText("uid");
			String vip = baseElement.elementText("vipFlag");
			// An empty uid becomes null and an empty vipFlag becomes 0. Non-numeric text throws
			// NumberFormatException, which is not caught here.
			baseUser.setUid(StringUtil.isEmpty(userId)?null:Integer.valueOf(userId));
			baseUser.setVipFlag(StringUtil.isEmpty(vip)?0:Integer.valueOf(vip));
			baseUser.setLanId(baseElement.elementText("lanId"));
			baseUser.setUserName(baseElement.elementText("userName"));
			baseUser.setDistrictCode(baseElement.elementText("districtCode"));
			baseUser.setProvider(baseElement.elementText("provider"));
			baseUser.setMobile(baseElement.elementText("mobile"));
			baseUser.setMobileValidated(baseElement.elementText("mobileValidated"));
			baseUser.setEmail(baseElement.elementText("email"));
			baseUser.setAddress(baseElement.elementText("address"));
			baseUser.setSex(baseElement.elementText("sex"));
			String registeDate = baseElement.elementText("registerDate");
			String bindLanTime = baseElement.elementText("bindLanTime");
			// The two dates are set only when present and otherwise stay unset.
			if(!StringUtil.isEmpty(registeDate)){//注册时间
				baseUser.setRegisteDate(DateUtil.parse(registeDate, "yyyy-MM-dd HH:mm:ss"));
			}
			if(!StringUtil.isEmpty(bindLanTime)){//lanId绑定时间
				baseUser.setVipBindDate(DateUtil.parse(bindLanTime, "yyyy-MM-dd HH:mm:ss"));
			}
			return baseUser;
		} catch (DocumentException e1) {
			e1.printStackTrace();
			return null;
		} catch (SAXException e1) {
			e1.printStackTrace();
			return null;
		}
	}
}
