/*
 * Inner Mongolia's rule issues "NM"-prefixed card numbers with six-character passwords and grants
 * speed-up time through the shared getSeed call. Any IOException is reported as false.
 */
package com.galrizo.activity.base.util.card.cardImp;

import com.galrizo.activity.base.util.card.cardInterface.ICardRule;
import com.galrizo.activity.base.vo.card.ActCardParamsTo;
import com.galrizo.activity.base.vo.card.ActCardSystemCardVo;
import com.galrizo.activity.base.vo.card.ActSendGiftTo;

import java.io.IOException;

public class NEIMENGCardRule extends CardRule implements ICardRule {

	@Override
	public ActCardSystemCardVo createCardRule(ActCardParamsTo to) {
		return super.createCardRule(to, "NM", 6);
	}

	@Override
	public boolean sendGift(ActSendGiftTo to) {
		try {
			return super.getSeed(to);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
