/*
 * Wraps a remote gift service reached by HTTP POST at the instance's url, and reads its replies as
 * XML through DOM. getGiftInfoList queries stock and gift details, and getSingleGiftInfo narrows
 * that result to one entry. exchangeSingleGift repeats that lookup together with an exchange
 * request until one exchange succeeds, while exchangeGift sends a single exchange with
 * caller-chosen values; both read the outcome through isSuccess. getHisGiftList reads a paged
 * history whose payload is XML nested as text inside the reply. The url field is the only state,
 * and every method posts to whatever it holds at call time, so setUrl after construction redirects
 * all later calls.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import DDB.Util.Helper;

import com.galrizo.activity.base.util.Province;
import com.galrizo.activity.base.util.UrlUtil;
import com.galrizo.activity.base.vo.thirdInterface.Gift;
import com.galrizo.activity.base.vo.thirdInterface.GiftResponseMsg;
import com.galrizo.activity.base.vo.thirdInterface.GiftSynopsisInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kkd.common.logger.LogWriter;
import kkd.common.util.HttpUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 礼品兑换接口调用类
 * 
 */
public class ExchangeGiftInvoker {
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 调用的接口地址
	 */
	public String url;
	
	public ExchangeGiftInvoker(){
		
	}
	
	/**
	 * 兑换礼品构造函数
	 * @param province
	 */
	public ExchangeGiftInvoker(String province){
		// The address is resolved from the province through UrlUtil; callers can still replace it
		// with setUrl, as main does.
		this.url = UrlUtil.getExchangeGiftUrl(province);
	}
	
	/**
	 * 兑换礼品构造函数
	 * @param province
	 * @param url
	 */
	public ExchangeGiftInvoker(String province, String url){
		this.url = url;
	}
	
	/**
	 * 获取满足条件的礼品信息
	 * @param giftName 礼品名称
	 * @param useName 适用类型
	 * @param hasDetails 是否要返回各属性数据
	 * @param retNum 最大返回记录数
	 * @return 封装在GiftResponseMsg对象中的礼品信息。
	 * 	如果返回内容中没有概要信息，返回null；synopsisInfo.num属性可能为0(即没有库存)。
	 * @throws Exception
	 */
	public GiftResponseMsg getGiftInfoList(String giftName, String useName, boolean hasDetails, int retNum) throws Exception{
		// funcName selects the operation, while the two filters travel inside params as a
		// DES-encoded query string built below.
		Map<String, String> params = new HashMap<String, String>();
		params.put("funcName", "getGiftInfo");
		StringBuffer sb = new StringBuffer();
		// Each filter is URL-encoded as UTF-8 and left out when null; for giftName "A b" and
		// useName "X" the plain string is "giftName=A+b&Name=X" before encoding.
		sb.append(giftName==null ? "" : "giftName="+URLEncoder.encode(giftName,"utf-8"));
		sb.append(useName==null ? "" : "&Name="+URLEncoder.encode(useName,"utf-8"));
		String paramsStr = new Helper().DESEncode(sb.toString());
		params.put("params", paramsStr);
		// hasDetails is sent as "1" or "0", and retNum as its decimal text.
		params.put("hasDetails", hasDetails ? "1" : "0");
		params.put("retNum", String.valueOf(retNum));

		String respStr = HttpUtil.post(this.url, params);
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// External general and parameter entities are switched off, so the parser does not load
		// anything the reply references from outside.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		InputStream is = new ByteArrayInputStream(respStr.getBytes());

		Document document = builder.parse(is);
		Element root = document.getDocumentElement();
				
		// Only the first synopsis element and its first SynopsisInfo child are read; if either is
		// missing the method returns null, which getSingleGiftInfo passes on as no gift.
		Element synopsisEle = (Element) root.getElementsByTagName("synopsis").item(0);
		GiftResponseMsg responseMsg = null;
		Element synopsisInfoEle = synopsisEle == null ? null : (Element) synopsisEle.getElementsByTagName("ddb.gift.model.SynopsisInfo").item(0);
		if(synopsisInfoEle != null){
			responseMsg = new GiftResponseMsg();
			String synopsisGiftName = synopsisInfoEle.getElementsByTagName("giftName").item(0).getTextContent();
			// num must be integer text or parseInt throws; a value of 0 means no stock but still
			// produces a message.
			int synopsisNum = Integer.parseInt(synopsisInfoEle.getElementsByTagName("num").item(0).getTextContent());
			GiftSynopsisInfo synopsisInfo = new GiftSynopsisInfo();
			synopsisInfo.setGiftName(synopsisGiftName);
			synopsisInfo.setNum(synopsisNum);
			responseMsg.setSynopsisInfo(synopsisInfo);
			// The list is set whenever a synopsis exists, and it is empty when details is absent
			// or holds no Gift entries.
			List<Gift> list = new ArrayList<Gift>();
			Element detailsEle = (Element) root.getElementsByTagName("details").item(0);
			if(detailsEle!=null){
				// getElementsByTagName searches all descendants, so Gift elements at any depth
				// under details are collected.
				NodeList nodeList = detailsEle.getElementsByTagName("ddb.gift.model.Gift");//Gift nodes
				for(int i=0;i<nodeList.getLength();i++){
					Gift gift = new Gift();
					Element element = (Element) nodeList.item(i);
					// id, giftName and giftShape are required: if one is missing, item(0) is null
					// and the call throws, whereas giftNumber1 and giftNumber2 are optional and
					// stay null.
					int id = Integer.parseInt(element.getElementsByTagName("id").item(0).getTextContent());
					String giftNameStr = element.getElementsByTagName("giftName").item(0).getTextContent();
					String giftShapeStr = element.getElementsByTagName("giftShape").item(0).getTextContent();
					Node giftNumber1Node = element.getElementsByTagName("giftNumber1").item(0);
					String giftNumber1 = null;
					if(giftNumber1Node!=null){
						giftNumber1 = giftNumber1Node.getTextContent();
					}
					Node giftNumber2Node = element.getElementsByTagName("giftNumber2").item(0);
					String giftNumber2 = null;
					if(giftNumber2Node!=null){
						giftNumber2 = giftNumber2Node.getTextContent();
					}
					gift.setId(id);
					gift.setGiftName(giftNameStr);
					gift.setGiftShape(giftShapeStr);
					gift.setGiftNumber1(giftNumber1);
					gift.setGiftNumber2(giftNumber2);
					list.add(gift);
				}
			}
			responseMsg.setList(list);
		}
		return responseMsg;
	}
	
	/**
	 * 获得单个礼品
	 * @param giftName 礼品名称
	 * @param useName 适用类别
	 * @param hasDetails 是否要返回各属性数据
	 * @return
	 * @throws Exception
	 */
	public Gift getSingleGiftInfo(String giftName, String useName, boolean hasDetails) throws Exception{
		// Asks for at most one record and returns the first gift only when stock num is positive
		// and a detail entry exists; otherwise it returns null.
		GiftResponseMsg responseMsg = this.getGiftInfoList(giftName, useName, hasDetails,1);
		if(responseMsg == null){
			return null;
		}
		if(responseMsg.getSynopsisInfo().getNum()>0 && responseMsg.getList().size()>0){
			return responseMsg.getList().get(0);
		}
		return null;
	}
	
	/**
	 * 兑换单个礼品
	 * 
	 * @param uId 用户cns id
	 * @param giftName 礼品名称 (如果没有可兑换的礼品，返回null, 否则最多重试100次兑换一份礼品)
	 * @param useName 适用类别
	 * @param broadbandAccount 用户宽带帐号
	 * @return
	 * @throws Exception
	 */
	public Gift exchangeSingleGift(int uId, String giftName, String useName, String broadbandAccount)
			throws Exception {
		// Each attempt looks up the current first available gift again, so a failed exchange is
		// followed by whatever the service offers next; a null lookup ends the loop at once with
		// null.
		for(int i=0;i<100;i++){
			Gift gift = this.getSingleGiftInfo(giftName, useName, true);
			if (gift == null) {
				return null;
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("funcName", "exchangeGift");
			// The account is sent with "@comcis" appended, so "abc" becomes "abc@comcis";
			// exchangeGift builds it the same way.
			params.put("broadbandAccount", broadbandAccount + "@comcis");
			params.put("uid", Integer.toString(uId));
			params.put("giftId", Integer.toString(gift.getId()));
			params.put("exchangeNum", "1");

			String respStr = HttpUtil.post(url, params);
			if (isSuccess(respStr)) {
				return gift;
			}
		}
		// Reached only after 100 attempts whose replies parsed but carried a respCode other than
		// "1"; a parse failure in isSuccess propagates earlier.
		throw new Exception("兑换礼品失败");
	}
	
	/**
	 * 兑换礼品
	 * @param uId CNS用户唯一号
	 * @param giftId 需兑换的礼品ID
	 * @param broadbandAccount 宽带帐号
	 * @param num 兑换数量
	 * @return 返回兑换是否成功
	 * @throws Exception
	 */
	public boolean exchangeGift(Integer uId, Integer giftId, String broadbandAccount, Integer num) throws Exception {
		// Same request as in exchangeSingleGift, but with a caller-chosen gift id and quantity;
		// uId, giftId and num are unboxed, so a null value throws.
		Map<String, String> params = new HashMap<String, String>();
		params.put("funcName", "exchangeGift");
		params.put("broadbandAccount", broadbandAccount + "@comcis");
		params.put("uid", Integer.toString(uId));
		params.put("giftId", Integer.toString(giftId));
		params.put("exchangeNum", Integer.toString(num));

		String respStr = HttpUtil.post(url, params);
		return isSuccess(respStr);
	}
	
	/**
	 * 判断接口返回码是否为成功
	 * @param respStr 接口返回内容xml
	 * @return 兑换是否成功
	 * @throws Exception
	 */
	private static boolean isSuccess(String respStr) throws Exception{
		String code = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		
		InputStream is = new ByteArrayInputStream(respStr.getBytes());	
		try {
			Document document = builder.parse(is);
			Element element = document.getDocumentElement();
			// Success means the first respCode element, trimmed, equals "1"; a missing respCode
			// makes item(0) null and ends in the catch.
			code= element.getElementsByTagName("respCode").item(0).getTextContent().trim();
			return "1".equals(code);
		} catch (Exception e) {
			// The error is logged and rethrown, so callers still see the failure, and finally
			// closes the stream in either case.
			LogWriter.error("接口返回异常:", e);
			throw e;
		}finally{
			if(is!=null){
				is.close();	
			}
		}
	}
	
	public static void main(String[] args) throws Exception {
		// Builds the invoker for Fujian, then overrides its address before querying one gift.
		ExchangeGiftInvoker io = new ExchangeGiftInvoker(Province.EProvince.FUJIAN.toString());
		io.setUrl("http://gift.example/DDBGiftAdmin/GiftServlet");
		Gift g = io.getSingleGiftInfo("提速时间", "福建提速拉力赛", true);
		System.out.println(g.getId());
	}
	
	/**
	 * 获取用户历史获取的礼品
	 * @param uid
	 * @param pageSize
	 * @param currPage
	 * @return
	 * @throws Exception
	 */
	public GiftResponseMsg getHisGiftList(String uid, String pageSize, String currPage) throws Exception{
		// Only uid, pageSize and currPage are posted, passed through exactly as given.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("pageSize", pageSize);
		params.put("currPage", currPage);
		
		String respStr = HttpUtil.post(this.url, params);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		InputStream is = new ByteArrayInputStream(respStr.getBytes());

		Document document = builder.parse(is);
		Element root = document.getDocumentElement();
		
		// The returned message is never null; only its list is set, and its synopsis stays unset.
		GiftResponseMsg responseMsg = new GiftResponseMsg();
		List<Gift> list = new ArrayList<Gift>();
		
		String respCode = root.getElementsByTagName("respCode").item(0).getTextContent();
		// respCode is compared without trimming, and any value other than "1" yields an empty list
		// rather than an error.
		if("1".equals(respCode)){//成功返回
			// respContent holds a second XML document as text; it is parsed with the same builder
			// to reach the GiftHisModel entries.
			String respContent = root.getElementsByTagName("respContent").item(0).getTextContent();
			InputStream is2 = new ByteArrayInputStream(respContent.getBytes());
			Document document2 = builder.parse(is2);
			Element el = document2.getDocumentElement(); 
			NodeList nodeList = el.getElementsByTagName("ddb.gift.model.GiftHisModel");//Gift nodes
			for(int i=0;i<nodeList.getLength();i++){
				Gift gift = new Gift();
				Element element = (Element) nodeList.item(i);
				int id = Integer.parseInt(element.getElementsByTagName("id").item(0).getTextContent());
				String giftNameStr = element.getElementsByTagName("giftName").item(0).getTextContent();
				String giftShapeStr = element.getElementsByTagName("giftShape").item(0).getTextContent();
				String hitTimeStr = element.getElementsByTagName("hitTime").item(0).getTextContent();
				
				// jfbNo and jfbPwd are optional and are stored in giftNumber1 and giftNumber2.
				Node giftNumber1Node = element.getElementsByTagName("jfbNo").item(0);
				String giftNumber1 = null;
				if(giftNumber1Node!=null){
					giftNumber1 = giftNumber1Node.getTextContent();
				}
				Node giftNumber2Node = element.getElementsByTagName("jfbPwd").item(0);
				String giftNumber2 = null;
				if(giftNumber2Node!=null){
					giftNumber2 = giftNumber2Node.getTextContent();
				}
				gift.setId(id);
				gift.setGiftName(giftNameStr);
				gift.setGiftShape(giftShapeStr);
				// hitTime must match yyyy-MM-dd HH:mm:ss, or parse throws a ParseException out of
				// the method.
				SimpleDateFormat sdf =  new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
				gift.setHitTime(sdf.parse(hitTimeStr));
				gift.setGiftNumber1(giftNumber1);
				gift.setGiftNumber2(giftNumber2);
				list.add(gift);
			}
		}
		responseMsg.setList(list);
		return responseMsg;
	}
}
