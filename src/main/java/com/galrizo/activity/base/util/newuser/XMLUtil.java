/*
 * Turns XML replies into user objects or flat maps. parseXmlForUserInfo reads a dom4j tree whose
 * element names differ in case between the two formats chosen by isGlobel, filling a DDBUser and
 * its broadband details. parseByDocument and parseDom4j walk a W3C DOM through the recursive
 * nextNode, collecting element names and text into a map. Both parsing methods refuse DOCTYPE
 * declarations.
 */
package com.galrizo.activity.base.util.newuser;

import com.galrizo.activity.base.vo.user.newuser.BroadbandUser;
import com.galrizo.activity.base.vo.user.newuser.DDBUser;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kkd.common.util.DateUtil;
import kkd.common.util.StringUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLUtil {
	public static DDBUser parseXmlForUserInfo(String xml,boolean isGlobel) throws DocumentException{
		DDBUser user = new DDBUser();
		BroadbandUser broadbandUserInfo = new BroadbandUser();
		
		SAXReader reader = new SAXReader();
		try {
			// Setting the feature can throw SAXException, which is wrapped so that the method
			// declares only DocumentException.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (SAXException ex) {
			throw new DocumentException(ex);
		}
		Document document = reader.read(new InputSource(new StringReader(xml)));
        Element e = document.getRootElement();
        //<successful>0</successful>
        String successful = e.elementText("successful");
        // Any value other than exactly "1", including a missing element, ends parsing with null
        // before any field is read.
        if(!"1".equals(successful)){
        	return null;
        }

        //<baseInfo>
        Element baseInfo =null;
        // The isGlobel format uses lower-case baseInfo and broadbandUser tags, and the other
        // format uses capitalised BaseInfo and BroadbandUser. A missing info block gives null.
        if(isGlobel){
        	baseInfo = e.element("baseInfo");
        }else{
        	baseInfo = e.element("BaseInfo");
        }
        if(baseInfo==null){
        	return null;
        }
        String uid = baseInfo.elementText("uid");
        String vipFlag = baseInfo.elementText("vipFlag");
        user.setMobile(baseInfo.elementText("mobile"));
        user.setLan(baseInfo.elementText("lanId"));
    	user.setUserName(baseInfo.elementText("username"));
        // A missing or empty uid becomes 0, whereas an empty vipFlag, mark or level becomes null.
        // Non-numeric text makes Integer.valueOf throw NumberFormatException, which propagates to
        // the caller.
        user.setUserId(StringUtil.isEmpty(uid)?0:Integer.valueOf(uid));
        user.setVipFlag(StringUtil.isEmpty(vipFlag)?null:Integer.valueOf(vipFlag));
        // Each format carries its own extra fields: the isGlobel one has mobile validation,
        // provider, district and register date, and the other has email, mark, level, bind time
        // and last-login time. All dates are read as yyyy-MM-dd HH:mm:ss.
        if(isGlobel){
			String mv = baseInfo.elementText("mobileValidated");
			String registerDate = baseInfo.elementText("registerDate");
			user.setMobileValidated(StringUtil.isEmpty(mv)?0:Integer.valueOf(mv));
		    user.setProvider(baseInfo.elementText("provider"));
			user.setDistrictCode(baseInfo.elementText("districtCode"));
			user.setRegisterDate(DateUtil.parse(registerDate, "yyyy-MM-dd HH:mm:ss"));
        }else{
			String mark = baseInfo.elementText("mark");
			String level = baseInfo.elementText("level");
			String bindLanTime = baseInfo.elementText("bindLanTime");
			String lastLoginDate = baseInfo.elementText("lastLoginDate");
			user.setEmail(baseInfo.elementText("email"));
			user.setMark(StringUtil.isEmpty(mark)?null:Integer.valueOf(mark));
			user.setLevel(StringUtil.isEmpty(level)?null:Integer.valueOf(level));
			user.setBindLanTime(DateUtil.parse(bindLanTime, "yyyy-MM-dd HH:mm:ss"));
			user.setLastLoginDate(DateUtil.parse(lastLoginDate, "yyyy-MM-dd HH:mm:ss"));
        }
    	
        //<broadbandUser>
        Element broadUser =null;
        if(isGlobel){
        	broadUser = e.element("broadbandUser");
        }else{
        	broadUser = e.element("BroadbandUser");
        } 
        // A missing broadband block is not an error: the user comes back with a null broadband
        // user, and the BroadbandUser built earlier is left unused.
        if(broadUser==null){
        	user.setBroadbandUser(null);
        	return user;
        }
        String openDate = broadUser.elementText("openDate");
        String realRate = broadUser.elementText("realRate");
        String upRealRate = broadUser.elementText("upRealRate");
        broadbandUserInfo.setBroadbandAccount(broadUser.elementText("account"));
        broadbandUserInfo.setOpenName(broadUser.elementText("openName"));
        broadbandUserInfo.setProduct(broadUser.elementText("product"));
        broadbandUserInfo.setCity(broadUser.elementText("city"));
        broadbandUserInfo.setDistrict(broadUser.elementText("district"));
        broadbandUserInfo.setRegion(broadUser.elementText("region"));
        broadbandUserInfo.setRealRate(StringUtil.isEmpty(realRate)?null:Integer.valueOf(realRate));
        broadbandUserInfo.setUpRealRate(StringUtil.isEmpty(upRealRate)?null:Integer.valueOf(upRealRate));
        broadbandUserInfo.setOpenDate(DateUtil.parse(openDate, "yyyy-MM-dd HH:mm:ss"));
        user.setBroadbandUser(broadbandUserInfo);
		return user;
	}
	
	
	
	public static Map<String,String> parseByDocument(org.w3c.dom.Document document){
		Map<String,String> map = new HashMap<String,String>();
		// Starting from the document's children includes the root element itself, so the root's
		// name maps to the whole document's concatenated text.
		NodeList nodeList = document.getChildNodes();
		nextNode(nodeList, map);
		return map;
	}
	
	
	public static Map<String,String> parseDom4j(String xml) throws ParserConfigurationException, SAXException, IOException{
		if(StringUtil.isEmpty(xml)){
			return null;
		}
		Map<String,String> map = new HashMap<String,String>();
		StringReader sr = new StringReader(xml);
		InputSource is = new InputSource(sr);
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();   
		// Unlike parseXmlForUserInfo, this method checks no success flag, and empty input gives
		// null rather than an empty map.
		dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder db = dbFactory.newDocumentBuilder();   
		org.w3c.dom.Document doc = db.parse(is);
		NodeList nodeList = doc.getChildNodes();
		nextNode(nodeList,map);
		return map;
	}
	
	/**
	 * The walk is depth-first, so children are stored before their parent, and each put replaces
	 * any earlier value for the same name. For example, <info><a>1</a><b>2</b></info> gives a=1,
	 * b=2 and info=12, because getTextContent joins all descendant text.
	 */
	private static void nextNode(NodeList nodeList,Map<String,String> map){
		for(int i=0;i<nodeList.getLength();i++){
			Node node = nodeList.item(i);
			NodeList nodeList2 = node.getChildNodes();
			if(nodeList2.getLength()>0){
				nextNode(nodeList2, map);
			}
			if(node!=null){
				String name = node.getNodeName();
				String value = node.getTextContent();
				// DOM names text nodes "#text" and they are skipped here, since their content
				// already reaches the map through the enclosing element.
				if(!name.equals("#text")){
					map.put(name, value);
				}
			}
		}
	}
	
	
	
	public static void main(String[] args) {
		String xml = "<info><resultCode>0</resultCode><broadbandAccount>059700000000</broadbandAccount><contractRate>6291456</contractRate><city>连城县</city><region>龙岩市分公司</region><enterPoint>1000000000</enterPoint><enterPointName>示例宽带代理</enterPointName><userType>LAN</userType><stAddrId>1000001</stAddrId><stAddrName>示例省示例市示例县示例镇示例街示例宽带业务代理点</stAddrName><normalizeDate>2012-02-28 17:14:42</normalizeDate><subscriptionId>100000000</subscriptionId><inactiveDate>2016-03-04 13:40:49</inactiveDate><reverse5>龙岩市连城县北大中路自有营业厅</reverse5><reverse4>12LC01</reverse4></info>";
		try {
			// The resulting map is discarded; the call only shows whether the sample parses.
			parseDom4j(xml);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
