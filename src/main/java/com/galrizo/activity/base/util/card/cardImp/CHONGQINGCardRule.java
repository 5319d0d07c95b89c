/*
 * Chongqing's rule builds card numbers prefixed "CQ" with six-character passwords through the
 * shared CardRule generator. It grants speed-up time through its own dedicated invoker call rather
 * than the common getSeed path.
 */
package com.galrizo.activity.base.util.card.cardImp;

import com.galrizo.activity.base.bo.thirdInterface.BroadbandSpeedInvoker;
import com.galrizo.activity.base.util.UrlUtil;
import com.galrizo.activity.base.util.card.cardInterface.ICardRule;
import com.galrizo.activity.base.vo.card.ActCardParamsTo;
import com.galrizo.activity.base.vo.card.ActCardSystemCardVo;
import com.galrizo.activity.base.vo.card.ActSendGiftTo;

import ddb.util.interfaceproxy.APProxy;
import ddb.util.interfaceproxy.ProxyFactory;

import java.io.IOException;
import java.util.Date;

import kkd.common.logger.LogWriter;

/**
 * 重庆点卡规则
 *
 */
public class CHONGQINGCardRule extends CardRule implements ICardRule {

	@Override
	public ActCardSystemCardVo createCardRule(ActCardParamsTo to) {
		return super.createCardRule(to, "CQ", 6);
	}

	@Override
	public boolean sendGift(ActSendGiftTo to) {
		try{
			ProxyFactory factory = ProxyFactory.getInstance();
			APProxy apProxy = factory.createAPProxy();
			//动态设置访问地址
			apProxy.setURL(UrlUtil.getUrl("processSpeedTime."+to.getProvince()));
			//AP操作
			BroadbandSpeedInvoker broad = new BroadbandSpeedInvoker(to.getProvince());
			// Unlike getSeed, this call returns a boolean directly, so no XML reply is parsed.
			// "202" and "203" are fixed codes passed as they stand, and only an IOException is
			// turned into false.
			boolean success = broad.addAPForChongQing(to.getUid()+"",to.getBroadbandAccount(),new Date(),to.getExpireTime(),to.getMoneyNum(),"202","203",apProxy);
			LogWriter.debug("CardRule-------------------> "+to.getUid()+"用户，"+to.getBroadbandAccount()+"宽带账号 领取提速时长是否成功："+success);
			return success;
		}catch(IOException e){
			e.printStackTrace();
			return false;
		}
	}
}
