/*
 * Caps how often one user may win a gift. The key holds the user id with both times set to "all",
 * so the limit spans the whole activity.
 */
package com.galrizo.activity.base.bo.gift.limit;

import com.galrizo.activity.base.bo.gift.interfaces.ActCommonLimitInterface;
import com.galrizo.activity.base.dao.gift.ActCommonLimitDao;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;
import com.galrizo.activity.base.vo.gift.ActCommonLimitVo;

import java.sql.SQLException;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.util.StringUtil;

public class EveryUserGetOneLimit implements ActCommonLimitInterface {
	ActCommonLimitDao limitDao = new ActCommonLimitDao();
	
	@Override
	public Integer updateActCommonLimitVo(ActCommonGiftVoTo giftTo,
			String userId, JDBC.DbHelper dh) throws SQLException {
		
		
		String limitKey = LimitKey.everyUserGetOneLimit(userId);
		ActCommonLimitVo vo = new ActCommonLimitVo();
		vo.setKey(limitKey);
		vo.setActivityId(giftTo.getActivityId());
		vo.setGiftCode(giftTo.getGiftNickName());
		vo.setModule(KeyModuleEnum.everyuserGetOneLimit.toString());
		// The configured count is looked up under this user's key and set on vo before the checks;
		// a missing or empty value passes with 1 without touching the database.
		String count = giftTo.getLimitMap().get(limitKey);
		Double userCount = StringUtil.isEmpty(count) ? null : Double.valueOf(count);
		vo.setValueDouble(userCount);
		if (userCount == null) {
			return 1;
		}else if (userCount == -1) {
			// -1 means no limit. Zero or other non-positive values give 0 before the DAO is called.
			return 1;
		}else if (userCount <= 0) {
			return 0;
		}
		
		// Only a positive configured count reaches the DAO, whose result becomes this rule's
		// outcome.
		return limitDao.updateActCommonLimitByKMAG(vo, dh);
		
	}

	@Override
	public ActCommonGiftVoTo findActCommonLimitVo(ActCommonGiftVoTo to,
			String userId, JDBC.DbHelper dh) throws SQLException {
		String limitKey = LimitKey.everyUserGetOneLimit(userId);
		ActCommonLimitVo tempLimit = new ActCommonLimitVo();
				
		tempLimit.setKey(limitKey);
		tempLimit.setActivityId(to.getActivityId());
		tempLimit.setModule(KeyModuleEnum.everyuserGetOneLimit.toString());
		tempLimit.setGiftCode(to.getGiftNickName());
		// The gift stays available when no row exists, when the stored value is -1, or when it is
		// above zero; zero or any other negative value returns null.
		ActCommonLimitVo limitVo = limitDao.findActCommonLimitByKMAG(tempLimit, dh);
		if (limitVo == null) {
			return to;
		}else if (limitVo.getValueDouble() == -1) {
			return to;
		}else if (limitVo.getValueDouble() > 0) {
			return to;
		}
		
		return null;
	}

}
