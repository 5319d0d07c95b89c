/*
 * Runs a weighted lottery for one user in an activity and leaves delivering the prize to
 * subclasses through sendGift. startDraw opens one JDBC.execute callback and passes its DbHelper
 * through every step. Enabled gifts are loaded, and each becomes an ActCommonGiftVoTo carrying its
 * limit and config rows as string maps. The list then goes through BaseConfigBo.decideConfig and
 * BaseLimitBo.giftLimit, and draw picks one gift by win rate. The drawn gift must pass
 * limitBo.updateGiftLimit; if it fails, the first gift flagged as default is tried instead, and
 * null is returned when neither passes or no gifts remain.
 */
package com.galrizo.activity.base.bo.gift;

import com.galrizo.activity.base.bo.gift.Config.BaseConfigBo;
import com.galrizo.activity.base.bo.gift.limit.BaseLimitBo;
import com.galrizo.activity.base.dao.gift.ActCommonConfigDao;
import com.galrizo.activity.base.dao.gift.ActCommonGiftDao;
import com.galrizo.activity.base.dao.gift.ActCommonLimitDao;
import com.galrizo.activity.base.util.LotteryProbabilityUtil;
import com.galrizo.activity.base.vo.gift.ActCommonConfigVo;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVo;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;
import com.galrizo.activity.base.vo.gift.ActCommonLimitVo;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.util.StringUtil;

/** 
 * 基础抽奖逻辑
 */
public abstract class BaseDrawBo {
	
	ActCommonGiftBo bo = new ActCommonGiftBo();
	BaseConfigBo configBo = new BaseConfigBo();
	BaseLimitBo limitBo = new BaseLimitBo();
	
	JDBC jdbc = new JDBC();
	
	ActCommonGiftDao dao = new ActCommonGiftDao();
	ActCommonConfigDao configDao = new ActCommonConfigDao();
	ActCommonLimitDao limitDao = new ActCommonLimitDao();

	public ActCommonGiftVoTo startDraw(final Integer activityId, final String userId) {
		return (ActCommonGiftVoTo) jdbc.execute(new JDBC.MyBack() {
			
			@Override
			public Object exe(JDBC.DbHelper dh) throws Exception {
				// findGiftTo gives null when the activity has no enabled gifts, and the limit step
				// may leave an empty list; both cases end at the final return null.
				final List<ActCommonGiftVoTo> giftToList = findGiftTo(activityId, userId, dh);
				
				if (giftToList != null && !giftToList.isEmpty()) {
					final ActCommonGiftVoTo to = draw(giftToList);
					// The limit check shares the same DbHelper as the queries above.
					final boolean b = limitBo.updateGiftLimit(to, userId, dh);
					if (!b) {
						//限制未通过时改发默认礼品
						final ActCommonGiftVoTo defaultGift = getDefualtGift(giftToList);
						// With no flagged default, or when its limit fails too, nothing is sent.
						if (defaultGift == null || !limitBo.updateGiftLimit(defaultGift, userId, dh)) {
							return null;
						}
						// The boolean result of sendGift is not checked; the gift is returned once
						// its limit update has succeeded.
						sendGift(defaultGift);
						
						return defaultGift;
					} else {
						sendGift(to);
						return to;
					}
				} 
				
				return null;
			}
		});
	}
	
	/**
	 * Returns the first entry whose isDefault is 1 and skips null entries. Only gifts still in the
	 * final list are candidates, so a default removed by the config or limit step cannot be
	 * chosen.
	 */
	private ActCommonGiftVoTo getDefualtGift(List<ActCommonGiftVoTo> list) {
		for (ActCommonGiftVoTo to : list) {
			if (to != null && to.getIsDefault() != null && to.getIsDefault() == 1) {
				return to;
			} 
		}
		
		return null;
	}
	
	/**
	 * Called inside the startDraw callback only after the gift's limit update succeeded; the
	 * DbHelper is not passed to it.
	 */
	public abstract boolean sendGift(ActCommonGiftVoTo gift);

	/**
	 * 找到对应的信息（包括限制信息和config信息）
	 */
	private List<ActCommonGiftVoTo> findGiftTo(final Integer activityId, final String userId, final JDBC.DbHelper dh) throws Exception {
		final List<ActCommonGiftVoTo> baseGiftVoToList = new ArrayList<>();
		
		final List<ActCommonGiftVo> list = dao.findActCommonGiftByActivityIdAndIsEnable(activityId, dh);
		
		//加载限制信息和配置信息
		findLimitAndConfigByGiftCode(list, baseGiftVoToList, dh);
		
		List<ActCommonGiftVoTo> configGiftVoToList;
		List<ActCommonGiftVoTo> limitGiftVoToList;
		
		// An activity with no enabled gifts stops here with null, so the config and limit steps
		// never see an empty list.
		if (!baseGiftVoToList.isEmpty()) {
			/**
			* 最终的抽奖列表
			* 配置限制信息
			* 用户限制概率
			*/
			configGiftVoToList = configBo.decideConfig(baseGiftVoToList);
			// User limits apply to the list that decideConfig returns, not to the base list.
			limitGiftVoToList = limitBo.giftLimit(configGiftVoToList, userId, dh);
		} else {
			return null;
		}
	
		return limitGiftVoToList;
		
	}
	
	/**
	 * Fills giftToList in place, one entry per gift in list order, and runs two queries per gift
	 * keyed by its nickname.
	 */
	private void findLimitAndConfigByGiftCode(List<ActCommonGiftVo> list, List<ActCommonGiftVoTo> giftToList, final JDBC.DbHelper dh) throws SQLException {
		ActCommonGiftVoTo to;
		List<ActCommonLimitVo> limitList;
		List<ActCommonConfigVo> configList;
		
		for (ActCommonGiftVo vo : list) {
			to = new ActCommonGiftVoTo();
			
			//创建礼品To信息
			to.setActivityId(vo.getActivityId());
			to.setGiftName(vo.getGiftName());
			to.setGiftNickName(vo.getGiftNickName());
			to.setCreateTime(vo.getCreateTime());
			to.setId(vo.getId());
			to.setWinRate(vo.getWinRate());
			to.setImgUrl(vo.getImgUrl());
			// isDefault is set only when the source flag is exactly 1; otherwise the To keeps its
			// own default.
			if (vo.getIsDefault() != null && vo.getIsDefault() == 1) {
				to.setIsDefault(1);
			}
			
			limitList = limitDao.findActCommonLimitByGiftCode(vo.getGiftNickName(), dh);
			configList = configDao.findActCommonConfigsByGiftCode(vo.getGiftNickName(), dh);
			to.setLimitMap(forLimitList(limitList));
			to.setConfigMap(forConfigList(configList));
			
			giftToList.add(to);
		}
	}
	
	/**
	 * Flattens limit rows into key-to-string entries. A non-empty valueString wins; otherwise
	 * valueDouble becomes text (0.5 becomes "0.5"); otherwise the value is "". A later row with
	 * the same key overwrites an earlier one.
	 */
	private Map<String, String> forLimitList(List<ActCommonLimitVo> limitList) {
		final Map<String, String> limitMap = new HashMap<>();
		
		for (ActCommonLimitVo vo : limitList) {
			if (vo == null) {
				continue;
			}
			final String valueString = vo.getValueString();
			final Double valueDouble = vo.getValueDouble();
			final String key = vo.getKey();
			
			if (StringUtil.isEmpty(valueString) && valueDouble == null) {
				limitMap.put(vo.getKey(), "");
				continue;
			}
			
			if (StringUtil.isEmpty(valueString) && valueDouble != null) {
				limitMap.put(key, String.valueOf(valueDouble));
				continue;
			}
			
			limitMap.put(key, valueString);
		}
		
		return limitMap;
	}
	
	/**
	 * Same flattening as forLimitList, applied to config rows.
	 */
	private Map<String, String> forConfigList(List<ActCommonConfigVo> configList) {
		final Map<String, String> configMap = new HashMap<>();
		
		for (ActCommonConfigVo vo : configList) {
			if (vo == null) {
				continue;
			}
			final String valueString = vo.getValueString();
			final Double valueDouble = vo.getValueDouble();
			final String key = vo.getKey();
			
			if (StringUtil.isEmpty(valueString) && valueDouble == null) {
				configMap.put(vo.getKey(), "");
				continue;
			}
			
			if (StringUtil.isEmpty(valueString) && valueDouble != null) {
				configMap.put(key, String.valueOf(valueDouble));
				continue;
			}
			
			configMap.put(key, valueString);
		}
		
		return configMap;
	}
	
	private ActCommonGiftVoTo draw(List<ActCommonGiftVoTo> giftList) {
		
		final List<BigDecimal> rates = new ArrayList<>();
		ActCommonGiftVoTo giftInfo;
		
		// rates is built in list order, so the index chosen by getRandomIndex maps back to the
		// same gift.
		for (int i = 0; i < giftList.size(); i++) {
			giftInfo = giftList.get(i);
			rates.add(giftInfo.getWinRate());
		}
		
		if (!rates.isEmpty()) {
			final int pos = LotteryProbabilityUtil.getRandomIndex(rates);
			return giftList.get(pos);
		}
		
		// Reached only for an empty list; startDraw never calls draw with one.
		return null;
	}
}
