/*
 * Service methods for gift records: each runs one DAO call through a JDBC.execute callback and
 * casts the object it returns. The lookups build a Msg before the callback and reject missing
 * input with code -4 without querying. Inside the callback they fill the Msg with code 200 and the
 * value, or with -1 when a gift code matches nothing.
 */
package com.galrizo.activity.base.bo.gift;

import com.galrizo.activity.base.dao.gift.ActCommonConfigDao;
import com.galrizo.activity.base.dao.gift.ActCommonGiftDao;
import com.galrizo.activity.base.dao.gift.ActCommonLimitDao;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVo;

import java.util.List;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.entity.Msg;
import kkd.common.util.StringUtil;

public class ActCommonGiftBo {

	JDBC jdbc = new JDBC();
	ActCommonGiftDao dao = new ActCommonGiftDao();
	ActCommonConfigDao configDao = new ActCommonConfigDao();
	ActCommonLimitDao limitDao = new ActCommonLimitDao();
	
	public Integer addActCommonGiftVo(final ActCommonGiftVo vo) {
			
		// Whatever addActCommonGiftVo returns must be an Integer, or this cast throws
		// ClassCastException.
		return (Integer) jdbc.execute(new JDBC.MyBack() {
			
			@Override
			public Object exe(JDBC.DbHelper dh) throws Exception {
				return dao.addActCommonGiftVo(vo, dh);
			}
		});
	}
	
	public Msg<ActCommonGiftVo> findActCommonGiftByCode(final String giftNickName) {
		
		final Msg<ActCommonGiftVo> msg = new Msg<>();
		
		if (StringUtil.isEmpty(giftNickName)) {
			msg.setCode(-4);
			msg.setMsg("礼品code为空");
			return msg;
		} 
		
		return (Msg<ActCommonGiftVo>) jdbc.execute(new JDBC.MyBack() {
			
			@Override
			public Object exe(JDBC.DbHelper dh) throws Exception {
				ActCommonGiftVo vo = dao.findActCommonGiftVoByNickName(giftNickName, dh);
				// Only a null result counts as missing here; unlike the config lookup, the gift's
				// id is not checked.
				if (vo != null) {
					msg.setV(vo);
					msg.setCode(200);
				} else {
					msg.setCode(-1);
					msg.setMsg("礼品不存在");
				}
				return msg;
			}
		});
	}
	
	public Msg<List<ActCommonGiftVo>> findActCommonGiftByActivityId(final Integer activityId) {
		
		final Msg<List<ActCommonGiftVo>> msg = new Msg<>();
		
		// A null activityId short-circuits with -4 before any query runs.
		if (activityId == null) {
			msg.setCode(-4);
			msg.setMsg("活动验证失败");
			return msg;
		}
		
		return (Msg<List<ActCommonGiftVo>>) jdbc.execute(new JDBC.MyBack() {
			
			@Override
			public Object exe(JDBC.DbHelper dh) throws Exception {
				List<ActCommonGiftVo>  list = dao.findActCommonGiftByActivityId(activityId, dh);
				// Code 200 is set whatever the DAO returns, an empty list included, so callers
				// must inspect the value themselves.
				msg.setCode(200);
				msg.setV(list);
				return msg;
			}
		});
	}
}
