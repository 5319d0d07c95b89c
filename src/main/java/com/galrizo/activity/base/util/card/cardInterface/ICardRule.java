package com.galrizo.activity.base.util.card.cardInterface;

import com.galrizo.activity.base.vo.card.ActCardParamsTo;
import com.galrizo.activity.base.vo.card.ActCardSystemCardVo;
import com.galrizo.activity.base.vo.card.ActSendGiftTo;

/**
 * 生成点卡规则
 *
 */
public interface ICardRule {
	/**
	 * 生成点卡规则方法
	 * @param to
	 * @return
	 */
	public ActCardSystemCardVo createCardRule(ActCardParamsTo to);
	/**
	 * 发放礼包
	 * @return
	 */
	public boolean sendGift(ActSendGiftTo to);
}
