/*
 * Turns XML text into objects or flat maps. parseXmlForUserInfo reads a response with dom4j and
 * requires a successful flag of "1". It then fills a DDBUser, plus an optional BroadbandUser,
 * through setBaseUserInfo, which matches child element names to field names by reflection.
 * parseDom4j and parseByDocument flatten a DOM tree into a name-to-text map through the recursive
 * nextNode. Both parsers turn off external entity resolution before reading.
 */
package com.galrizo.activity.base.util;

import com.galrizo.activity.base.vo.user.BroadbandUser;
import com.galrizo.activity.base.vo.user.DDBUser;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kkd.common.util.DateUtil;
import kkd.common.util.StringUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLUtil {
	/**
	 * Returns null when the successful flag is not "1" or when any baseInfo value fails to
	 * convert; a failing broadbandUser only leaves that part null.
	 */
	public static DDBUser parseXmlForUserInfo(String xml) throws DocumentException, SecurityException, NoSuchFieldException
	{
		DDBUser user = new DDBUser();
		BroadbandUser broadbandUserInfo = new BroadbandUser();
		
		// 禁止解析外部实体
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException ex) {
			throw new DocumentException(ex);
		}
		Document document = reader.read(new StringReader(xml));
		Element e = document.getRootElement();
		
		String successful = e.elementText("successful");
		// Comparing from the literal side also covers a missing successful element, for which
		// elementText yields null.
		if(!"1".equals(successful)) return null;
		
		//得到基本的信息
		Element baseInfo = e.element("baseInfo");
		user = (DDBUser)setBaseUserInfo(user, baseInfo);
		if(user == null) return null;
		
		Element broadUser = e.element("broadbandUser");
		// broadbandUser is optional; when it is absent, the user's broadband field is set to null.
		broadbandUserInfo = broadUser == null ? null : (BroadbandUser)setBaseUserInfo(broadbandUserInfo, broadUser);
		user.setBroadbandUser(broadbandUserInfo);
		return user;
	}
	
	/**
	 * Copies the text of each child element into the declared field of the same name. Text is
	 * converted for Integer/int, Double or Date fields (pattern yyyy-MM-dd HH:mm:ss), and any
	 * other field gets the raw text. Only fields declared on the object's own class are seen, and
	 * blank texts leave a field as it was. Any conversion or set failure returns null instead of a
	 * partly filled object.
	 */
	private static Object setBaseUserInfo(Object user, Element baseInfo)  {
		@SuppressWarnings("unchecked")
		List<Element> list = baseInfo.elements();
		Class<?> cls = user.getClass();

		Field[] fields = cls.getDeclaredFields();
		// First pass: walk the fields and fetch the same-named child; if several children share
		// that name, element(name) gives the first one.
		for(Field field : fields) {
			try {
				Element element = baseInfo.element(field.getName());
				if(element == null) continue;
				String val = element.getText();
				if(StringUtil.isEmpty(val)) continue;

				field.setAccessible(true);
				Class<?> type = field.getType();
				String typeName = type.getName();

				Object object = null;
				if(Integer.class.getName().equals(typeName) ||
						int.class.getName().equals(typeName)) {
					// Example: the text "10001" on an int or Integer field becomes 10001, while
					// "abc" throws NumberFormatException, so the whole copy yields null.
					object = Integer.parseInt(val);
				}
				else if(Double.class.getName().equals(typeName)) {
					object = Double.parseDouble(val);
				}
				else if(Date.class.getName().equals(typeName)) {
					object = DateUtil.parse(val, "yyyy-MM-dd HH:mm:ss");
				}
				field.set(user, StringUtil.isEmpty(object) ? val : object);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		// Second pass walks the children instead. Elements that match no field are skipped, and a
		// later duplicate element overwrites the value set by the first pass.
		for(Element element : list) {
			try {
				String val = element.getText();
				if(StringUtil.isEmpty(val)) continue;
				String fieldName = element.getName();
				Field field = null;
				try {
					field = cls.getDeclaredField(fieldName);
				} catch (Exception e) {
					continue; //没有的属性就跳过不处理了
				}

				field.setAccessible(true);
				Class<?> type = field.getType();
				String typeName = type.getName();

				Object object = null;
				if(Integer.class.getName().equals(typeName) ||
						int.class.getName().equals(typeName)) {
					object = Integer.parseInt(val);
				}
				else if(Double.class.getName().equals(typeName)) {
					object = Double.parseDouble(val);
				}
				else if(Date.class.getName().equals(typeName)) {
					object = DateUtil.parse(val, "yyyy-MM-dd HH:mm:ss");
				}
				field.set(user, StringUtil.isEmpty(object) ? val : object);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		return user;
	}
	
	/**
	 * Flattens an already parsed DOM document; nextNode decides how clashing names are resolved.
	 */
	public static Map<String, String> parseByDocument(org.w3c.dom.Document document) {
		Map<String,String> map = new HashMap<String,String>();
        NodeList nodeList = document.getChildNodes();
        nextNode(nodeList,map);
        return map;
	}
	
	public static Map<String,String> parseDom4j(String xml) throws ParserConfigurationException, SAXException, IOException {
		// Empty input returns null rather than an empty map.
		if(StringUtil.isEmpty(xml)) return null;
		Map<String,String> map = new HashMap<String,String>();
		StringReader sr = new StringReader(xml);   
        InputSource is = new InputSource(sr);  
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // 禁止解析外部实体
        dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Also keeps entity references from being expanded into the tree.
        dbFactory.setExpandEntityReferences(false);
        DocumentBuilder db = dbFactory.newDocumentBuilder();
        
        org.w3c.dom.Document doc = db.parse(is);
		NodeList nodeList = doc.getChildNodes();
		nextNode(nodeList,map);
		
		return map;
    }  
      
    
    /**
     * Depth-first: children are stored before their parent, and each node is stored with its full
     * text content. So <a><b>1</b><c>2</c></a> gives b="1", c="2" and a="12". Text nodes (named
     * "#text") are skipped, and a name seen again overwrites the earlier value.
     */
    private static void nextNode(NodeList nodeList,Map<String,String> map){
        for(int i=0;i<nodeList.getLength();i++){
            Node node = nodeList.item(i);
            NodeList nodeList2 = node.getChildNodes();
            if(nodeList2.getLength()>0){
                nextNode(nodeList2,map);
            }
            if(node!=null){
                String name = node.getNodeName();
                String value = node.getTextContent();
                if(!name.equals("#text")){
                    map.put(name, value);
                }
            }
        }
    }

    
    /**
     * Builds a sample baseInfo document and checks only that dom4j can parse it; the result is
     * discarded.
     */
    public static void main(String[] args) throws DocumentException {
    	StringBuilder sb = new StringBuilder();
    	sb.append("<baseInfo>");
    	sb.append("<uid>10001</uid>");
    	sb.append(" <username>张三</username>");
    	sb.append(" <vipFlag>1</vipFlag>");
    	sb.append("<lanId>DSLanddd</lanId>");
    	sb.append(" <districtCode>CHOGNQING</districtCode>");
    	sb.append("<provider>prOC</provider>");
    	sb.append(" <email>sample.user@mail.example</email>");
    	sb.append("<mobile>1300000000</mobile>");
    	sb.append(" <mark>22</mark>");
    	sb.append("<mobileValidated>1</mobileValidated>");
    	sb.append(" <registerDate>2015-03-22</registerDate>");
    	sb.append(" <bindLanTime>2015-02-10 22:11:33</bindLanTime>");
    	sb.append(" <lastLoginDate></lastLoginDate>");
    	sb.append(" <regAppId>1</regAppId>");
    	sb.append("   <address>重庆市万州区</address>");
    	sb.append(" <sex>1</sex>");
    	sb.append(" </baseInfo>");
    	
    	DocumentHelper.parseText(sb.toString());
	}

}
