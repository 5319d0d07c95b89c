/*
 * Enforces a per-day cap on a gift, shared by all users. The key is built from today's and
 * tomorrow's dates, so each calendar day uses its own limit row.
 */
package com.galrizo.activity.base.bo.gift.limit;

import com.galrizo.activity.base.bo.gift.interfaces.ActCommonLimitInterface;
import com.galrizo.activity.base.dao.gift.ActCommonLimitDao;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;
import com.galrizo.activity.base.vo.gift.ActCommonLimitVo;

import java.sql.SQLException;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.util.StringUtil;

public class EveryDayLimit implements ActCommonLimitInterface {
	ActCommonLimitDao limitDao = new ActCommonLimitDao();

	@Override
	public Integer updateActCommonLimitVo(ActCommonGiftVoTo giftTo,
			String userId, JDBC.DbHelper dh) throws SQLException {
		
		ActCommonLimitVo vo = new ActCommonLimitVo();
		String key = LimitKey.everyDayLimit();
		vo.setKey(key);
		vo.setActivityId(giftTo.getActivityId());
		vo.setGiftCode(giftTo.getGiftNickName());
		vo.setModule(KeyModuleEnum.everyDayLimit.toString());
		
		// The configured daily count is read from the gift's limitMap under today's key. Empty or
		// "-1" passes with 1 and no database call, and zero or below fails with 0. A positive
		// count such as "5" is set on vo, and the DAO's result is returned.
		String dayCount = giftTo.getLimitMap().get(key);
		if (StringUtil.isEmpty(dayCount)) {
			return 1;
		}else if ("-1".equals(dayCount)) {
			return 1;
		}else if (Double.valueOf(dayCount) <= 0) {
			return 0;
		}else{
			vo.setValueDouble(Double.valueOf(dayCount));
		}
		
		return limitDao.updateActCommonLimitByKMAG(vo, dh);
		
	}

	@Override
	public ActCommonGiftVoTo findActCommonLimitVo(ActCommonGiftVoTo to,
			String userId, JDBC.DbHelper dh) throws SQLException {
		
		
		String limitKey = LimitKey.everyDayLimit();
		ActCommonLimitVo tempLimit = new ActCommonLimitVo();
		tempLimit.setKey(limitKey);
		tempLimit.setActivityId(to.getActivityId());
		tempLimit.setModule(KeyModuleEnum.everyDayLimit.toString());
		tempLimit.setGiftCode(to.getGiftNickName());
		
		// No stored row for today counts as available; otherwise only a positive stored value
		// keeps the gift, and null tells BaseLimitBo to drop it.
		ActCommonLimitVo limitVo = limitDao.findActCommonLimitByKMAG(tempLimit, dh);
		if (limitVo == null) {
			return to;
		}
		double count = limitVo.getValueDouble();
		if (count > 0) {
			return to;
		}
		
		return null;
	}

}
