/*
 * Picks a province card rule by reflection and delegates to it, so both generating a card and
 * sending a gift depend on the imp string carried by the request.
 */
package com.galrizo.activity.base.util.card;

import com.galrizo.activity.base.util.card.cardInterface.ICardRule;
import com.galrizo.activity.base.vo.card.ActCardParamsTo;
import com.galrizo.activity.base.vo.card.ActCardSystemCardVo;
import com.galrizo.activity.base.vo.card.ActSendGiftTo;

import kkd.common.logger.LogWriter;

public class CardUtil {
	/**
	 * 生成随机卡
	 * @param to
	 * @return
	 */
	public static ActCardSystemCardVo generateCard(ActCardParamsTo to){
		ICardRule cardRule = getCardRule(to.getImp()); //获取点卡规则
		return cardRule.createCardRule(to); //生成点卡
	}
	
	/**
	 * 发放礼包
	 * @param to
	 * @return
	 */
	public static Boolean sendGift(ActSendGiftTo to){
		ICardRule cardRule = getCardRule(to.getImp()); 
		return cardRule.sendGift(to); 
	}
	
	/**
	 * 按名称反射获取具体点卡规则类
	 * @param imp
	 * @return
	 */
	private static ICardRule getCardRule(String imp){
		try{
			// The imp value is placed between the cardImp package and a "CardRule" suffix, so an
			// imp of "FUJIAN" loads FUJIANCardRule; any failure to load or instantiate the class
			// is logged and yields null.
			Class<?> clas = Class.forName("com.galrizo.activity.base.util.card.cardImp."+imp+"CardRule");
			return (ICardRule)clas.newInstance();
		}catch(Exception e){
			LogWriter.debug("类异常", e);
			e.printStackTrace();
		}
		return null;
	}
}
