/*
 * Caps the total number of times a gift can be won across all users, keyed with "all" for the user
 * and for both times.
 */
package com.galrizo.activity.base.bo.gift.limit;

import com.galrizo.activity.base.bo.gift.interfaces.ActCommonLimitInterface;
import com.galrizo.activity.base.dao.gift.ActCommonLimitDao;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;
import com.galrizo.activity.base.vo.gift.ActCommonLimitVo;

import java.sql.SQLException;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.util.StringUtil;

public class GiftAllCountLimit implements ActCommonLimitInterface {
	ActCommonLimitDao limitDao = new ActCommonLimitDao();

	@Override
	public Integer updateActCommonLimitVo(ActCommonGiftVoTo giftTo,
			String userId, JDBC.DbHelper dh) throws SQLException {
		String limitKey = LimitKey.giftAllCountLimit();
		ActCommonLimitVo vo = new ActCommonLimitVo();
		vo.setKey(limitKey);
		vo.setActivityId(giftTo.getActivityId());
		vo.setGiftCode(giftTo.getGiftNickName());
		vo.setModule(KeyModuleEnum.giftAllCountLimit.toString());
		// Same flow as the per-user rule but with the shared key. Null or -1 passes with 1 and no
		// database call, and zero or below returns 0. A positive count such as 100.0 goes to the
		// DAO.
		String count = giftTo.getLimitMap().get(limitKey);
		Double allCount = StringUtil.isEmpty(count) ? null : Double.valueOf(count);
		vo.setValueDouble(allCount);
		if (allCount == null) {
			return 1;
		}
		
		else if (allCount == -1) {
			return 1;
		}else if (allCount <= 0) {
			return 0;
		}
		
		return limitDao.updateActCommonLimitByKMAG(vo, dh);
	}

	@Override
	public ActCommonGiftVoTo findActCommonLimitVo(ActCommonGiftVoTo to,
			String userId, JDBC.DbHelper dh) throws SQLException {
		String limitKey = LimitKey.giftAllCountLimit();
		ActCommonLimitVo tempLimit = new ActCommonLimitVo();
		tempLimit.setKey(limitKey);
		tempLimit.setActivityId(to.getActivityId());
		tempLimit.setModule(KeyModuleEnum.giftAllCountLimit.toString());
		tempLimit.setGiftCode(to.getGiftNickName());

		// A missing row, a stored -1 or a positive count keeps the gift; anything else returns
		// null, so the draw removes it.
		ActCommonLimitVo limitVo = limitDao.findActCommonLimitByKMAG(tempLimit, dh);
		if (limitVo == null) {
			return to;
		}
		double count = limitVo.getValueDouble();
		if (count == -1) {
			return to;
		}else if (count > 0) {
			return to;
		}
		return null;
	}

}
