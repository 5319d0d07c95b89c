/*
 * Service methods over gift config rows: each one runs its DAO work inside a JDBC.execute callback
 * that receives a DbHelper, and casts whatever the callback returns. The config lookup first
 * confirms that a gift exists for the key. It then reports the outcome in a Msg: code 200 with the
 * list, or -4 for a blank key, a missing gift or no config rows.
 */
package com.galrizo.activity.base.bo.gift;

import com.galrizo.activity.base.dao.gift.ActCommonConfigDao;
import com.galrizo.activity.base.dao.gift.ActCommonGiftDao;
import com.galrizo.activity.base.vo.gift.ActCommonConfigVo;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVo;

import java.util.List;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.entity.Msg;
import kkd.common.util.StringUtil;

public class ActCommonConfigBo {
	
	JDBC jdbc = new JDBC();
	ActCommonConfigDao dao = new ActCommonConfigDao();
	ActCommonGiftDao giftDao = new ActCommonGiftDao();
	
	public Integer addGiftConfig(final ActCommonConfigVo vo) {
		// The callback's return value becomes the method's result, so addConfig must return an
		// Integer or this cast throws ClassCastException.
		return (Integer) jdbc.execute(new JDBC.MyBack() {
			
			@Override
			public Object exe(JDBC.DbHelper dh) throws Exception {
				return dao.addConfig(vo, dh);
			}
		});
	}
	
	public Msg<List<ActCommonConfigVo>> findActCommonConfigs(final String actKey) {
		
		// The Msg is final so the anonymous callback can fill it; the callback then returns this
		// same object.
		final Msg<List<ActCommonConfigVo>> msg = new Msg<>();
				
		if (StringUtil.isEmpty(actKey)) {
			msg.setCode(-4);
			msg.setMsg("参数不正确");
			return msg;
		} else {
			
			return (Msg<List<ActCommonConfigVo>>) jdbc.execute(new JDBC.MyBack() {
				
				@Override
				public Object exe(JDBC.DbHelper dh) throws Exception {
					final ActCommonGiftVo giftVo = giftDao.findActCommonGiftVoByNickName(actKey, dh);
					// The gift must exist and carry a non-empty id before configs are queried, and
					// both queries share the same dh.
					if (giftVo != null && !StringUtil.isEmpty(giftVo.getId())) {
						
						final List<ActCommonConfigVo> configList = dao.findActCommonConfigs(actKey, dh);
						// A null list and an empty list are treated alike and give code -4, never
						// 200 with no values.
						if (configList != null && configList.size() > 0) {
							msg.setCode(200);
							msg.setV(configList);
						} else {
							msg.setCode(-4);
							msg.setMsg("没有限制信息");
						}
						
						return msg;
					} else {
						msg.setCode(-4);
						msg.setMsg("礼品信息不存在！");
						return msg;
					}
				}
			});
		}
	}
	
}
