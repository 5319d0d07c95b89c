/*
 * Shared base for the province card rules: one method writes a card number and password into the
 * request's own card object, and another grants broadband speed-up time through a remote AP call
 * and reads the XML reply via parseXml. Subclasses supply the prefix and password length, and
 * either reuse getSeed or call their own invoker.
 */
package com.galrizo.activity.base.util.card.cardImp;

import com.galrizo.activity.base.bo.thirdInterface.BroadbandSpeedInvoker;
import com.galrizo.activity.base.util.UrlUtil;
import com.galrizo.activity.base.vo.card.ActCardParamsTo;
import com.galrizo.activity.base.vo.card.ActCardSystemCardVo;
import com.galrizo.activity.base.vo.card.ActSendGiftTo;

import ddb.util.interfaceproxy.APProxy;
import ddb.util.interfaceproxy.ProxyFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kkd.common.logger.LogWriter;
import kkd.common.util.DateUtil;
import kkd.common.util.StringUtil;
import kkd.common.util.UUIDUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * 生成点卡规则
 *
 */
public class CardRule {
	/**
	 * 生成点卡规则方法
	 * prefix 卡号前缀
	 * cardPwdLen 密码长度
	 * @param to
	 * @return
	 */
	public ActCardSystemCardVo createCardRule(ActCardParamsTo to,String prefix,Integer cardPwdLen){
		// The object returned is the card object taken from the request, filled in place rather
		// than newly created.
		ActCardSystemCardVo vo = to.getCardVo();
		StringBuilder sbCard = new StringBuilder(prefix);
		sbCard.append(DateUtil.format("yyMM"));
		// The random part fills whatever length is left after the prefix and the four yyMM digits.
		// With a two-letter prefix and getLen() of 16, 16 - 6 = 10 random characters follow and
		// are upper-cased; the password is not upper-cased.
		Integer currentCardLen = to.getLen()-sbCard.length();
		sbCard.append(StringUtil.randomKey(currentCardLen).toUpperCase());
		vo.setCardNum(sbCard.toString());
		vo.setCardPwd(StringUtil.randomKey(cardPwdLen));
		return vo;
	}
	/**
	 * 发放提速时长公共方法
	 * @param to
	 * @return
	 */
	public boolean getSeed(ActSendGiftTo to) throws IOException {
		ProxyFactory factory = ProxyFactory.getInstance();
		APProxy apProxy = factory.createAPProxy();
		//动态设置接口访问地址
		apProxy.setURL(UrlUtil.getUrl("processSpeedTime."+to.getProvince()));
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1, and %02d pads it, so March gives the
		// four-digit year followed by "03".
		String accountPeriod = String.format("%d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
		//AP操作
		BroadbandSpeedInvoker broad = new BroadbandSpeedInvoker(to.getProvince());
		// The uid becomes a string by concatenation and each call carries a fresh UUID; the other
		// literal arguments are fixed codes passed as they stand.
		String respString = broad.addAP(to.getUid()+"",to.getBroadbandAccount(),accountPeriod,new Date(),to.getExpireTime(),to.getMoneyNum(),0,"2","8",0,UUIDUtil.getUUID(),"9");
		LogWriter.debug("CardRule-------------------> "+to.getUid()+"用户，"+to.getBroadbandAccount()+"宽带账号 领取提速时长返回："+respString);
		return parseXml(respString);
	}
	/**
	 * 解析接口返回的xml，successful为1时表示成功
	 * @param xml
	 * @return
	 */
	public boolean parseXml(String xml){
		if(StringUtil.isEmpty(xml)){
			return false;
		}
		try {
			StringReader sr = new StringReader(xml);
			InputSource is = new InputSource(sr);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();   
			dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbFactory.newDocumentBuilder();   
			Document doc = db.parse(is);
			// If there is no successful element, item(0) is null and the exception from
			// getTextContent is caught below, giving false. Any parse failure also gives false,
			// including input with a DOCTYPE, which the factory feature set above rejects.
			Node node = doc.getElementsByTagName("successful").item(0);
			String result = node.getTextContent();
			LogWriter.debug("CardRule ----------> 领取提速时长："+result);
			if("1".equals(result)){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static void main(String[] args) {
		try{
			String xml = "<?xml version='1.0' encoding='utf-8'?><returnMsg><successful>1</successful><errorMsg></errorMsg></returnMsg>";
			StringReader sr = new StringReader(xml);
			InputSource is = new InputSource(sr);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();   
			DocumentBuilder db = dbFactory.newDocumentBuilder();   
			Document doc = db.parse(is);
			Node node = doc.getElementsByTagName("successful").item(0);
			String result = node.getTextContent();
			System.out.println(result);
		}catch(Exception e){
			
		}
	}
}
