/*
 * Filters a prize pool through the limit rule classes and records a win. giftLimit asks every
 * class in LIMITCLASS whether each non-default gift is still available, by calling
 * findActCommonLimitVo reflectively. A rejected gift is dropped and its win rate moves to the
 * default gift, which is appended last. updateGiftLimit runs updateActCommonLimitVo on the same
 * classes and writes a gift history row only if all of them return 1.
 */
package com.galrizo.activity.base.bo.gift.limit;

import com.galrizo.activity.base.dao.gift.ActDrawGetGiftHistoryDao;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;
import com.galrizo.activity.base.vo.gift.ActDrawGetGiftHistoryVo;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC;

public class BaseLimitBo {
	/**
	 * Simple class names in the limit package, tried in this order through Class.forName; a class
	 * without a method of the requested name is passed over.
	 */
	private static final String[] LIMITCLASS = {
		"EveryUserGetOneLimit", "GiftAllCountLimit", "EveryDayLimit"    
	};
	
	JDBC jdbc = new JDBC();
	
	/**
	 * With several gifts flagged isDefault 1, the last one is used and the others are dropped;
	 * with none, a blank ActCommonGiftVoTo is appended.
	 */
	public List<ActCommonGiftVoTo> giftLimit(List<ActCommonGiftVoTo> list, String userId,
			JDBC.DbHelper dh) throws Exception {
		List<ActCommonGiftVoTo> gList = new ArrayList<ActCommonGiftVoTo>();
		ActCommonGiftVoTo defaultGift = new ActCommonGiftVoTo();
		for (ActCommonGiftVoTo to : list) {
			if (to.getIsDefault() != null && to.getIsDefault() == 1) {
				defaultGift = to;
			}
		}
		// Example: gift A at rate 0.1 fails a rule, so the default at 0.5 becomes 0.6 and A is
		// left out of the result.
		for (ActCommonGiftVoTo to : list) {
			if (to.getIsDefault() != null && to.getIsDefault() == 1) {
				continue;
			}
			decideFind("findActCommonLimitVo", to, dh, userId, gList, defaultGift);
		}

		gList.add(defaultGift);
		return gList;
	}

	/**
	 * The limit method is looked up by name and called on a fresh instance of each limit class. If
	 * any result is null, this gift's win rate moves onto the default gift once; otherwise the
	 * gift is added to gList once.
	 */
	private void decideFind(String methodName, ActCommonGiftVoTo giftTo, JDBC.DbHelper dh,
			String userId, List<ActCommonGiftVoTo> gList, ActCommonGiftVoTo defaultGift) throws Exception {
		for (String className : LIMITCLASS) {
			Class clas = Class
					.forName("com.galrizo.activity.base.bo.gift.limit." + className);
			Method methods[] = clas.getDeclaredMethods();
			int index = 0;
			while (methods != null && methods.length > 0
					&& index < methods.length) {
				Method method = methods[index];
				if (methodName.equals(method.getName())) {
					ActCommonGiftVoTo object = (ActCommonGiftVoTo) method.invoke(
							clas.newInstance(), giftTo, userId, dh);
					if (object == null) {
						BigDecimal bigd = defaultGift.getWinRate().add(giftTo.getWinRate());
						defaultGift.setWinRate(bigd);
						return;
					}
					break;
				}
				index++;
			}
		}
		gList.add(giftTo);

	}
	
	

	/**
	 * Stops at the first rule returning anything but 1 and calls dh.rollback(), so later rules
	 * never run; true means every rule returned 1.
	 */
	private boolean decideUpdate(String methodName, ActCommonGiftVoTo giftTo, JDBC.DbHelper dh,
			String userId) throws Exception {
		for (String className : LIMITCLASS) {
			Class clas = Class
					.forName("com.galrizo.activity.base.bo.gift.limit." + className);
			Method methods[] = clas.getDeclaredMethods();
			int index = 0;
			while (methods != null && methods.length > 0
					&& index < methods.length) {
				Method method = methods[index];
				if (methodName.equals(method.getName())) {
					Integer object = (Integer) method.invoke(clas.newInstance(),
							giftTo, userId, dh);
					if (object != 1) {
						dh.rollback();
						return false;
					}
					break;
				}
				index++;
			}
		}
		return true;
	}
	
	/**
	 * 中奖逻辑中一个奖品中包含多个限制项
	 */
	public boolean updateGiftLimit(ActCommonGiftVoTo giftTo, String userId, JDBC.DbHelper dh) throws Exception {
		boolean flag = decideUpdate("updateActCommonLimitVo", giftTo, dh, userId);
		if (flag) {
			ActDrawGetGiftHistoryDao giftHistoryDao = new ActDrawGetGiftHistoryDao();
			giftHistoryDao.addGetGiftHistory(setGiftHistoryVo(giftTo, userId), dh);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The gift nickname is stored as the history's gift code.
	 */
	private ActDrawGetGiftHistoryVo setGiftHistoryVo(ActCommonGiftVoTo giftTo,
			String userId) {
		ActDrawGetGiftHistoryVo vo = new ActDrawGetGiftHistoryVo();
		vo.setUserId(userId);
		vo.setActivityId(giftTo.getActivityId());
		vo.setCreateTime(new Date());
		vo.setGiftCode(giftTo.getGiftNickName());
		return vo;
	}
}
