package com.galrizo.activity.base.bo.gift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.galrizo.activity.base.TestDb;
import com.galrizo.activity.base.dao.gift.ActCommonLimitDao;
import com.galrizo.activity.base.dao.gift.ActDrawGetGiftHistoryDao;
import com.galrizo.activity.base.vo.gift.ActCommonConfigVo;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVo;
import com.galrizo.activity.base.vo.gift.ActCommonLimitVo;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.entity.Msg;

/**
 * Tests the admin side of draw gifts: adding and finding gifts with their Msg codes, finding
 * configs by gift key, updating limits by id and counting draw history. The four Act_Draw tables
 * are emptied first. The static helpers and clean() are reused by BaseDrawBoTest, which works on
 * the same tables.
 */
class GiftAdminTest {

	@BeforeAll
	static void clean() {
		TestDb.init();
		for (String table : new String[] { "Act_Draw_Gift", "Act_Draw_Config", "Act_Draw_Limit", "Act_Draw_GetGift_History" }) {
			TestDb.update("DELETE FROM " + table);
		}
	}

	/**
	 * Adds an enabled gift whose name prefixes the nickname, and returns the id given back by
	 * addActCommonGiftVo.
	 */
	static Integer addGift(int activityId, String nickName, String winRate, int isDefault) {
		ActCommonGiftVo vo = new ActCommonGiftVo();
		vo.setActivityId(activityId);
		vo.setGiftName("礼品" + nickName);
		vo.setGiftNickName(nickName);
		vo.setWinRate(new BigDecimal(winRate));
		vo.setEnable(1);
		vo.setIsDefault(isDefault);
		return new ActCommonGiftBo().addActCommonGiftVo(vo);
	}

	/**
	 * Returns the id given back by addActCommonLimit, which updates by id need.
	 */
	static Integer addLimit(int activityId, String giftCode, String module, String key, Double value) {
		ActCommonLimitVo vo = new ActCommonLimitVo();
		vo.setActivityId(activityId);
		vo.setGiftCode(giftCode);
		vo.setModule(module);
		vo.setKey(key);
		vo.setValueDouble(value);
		return new ActCommonLimitBo().addActCommonLimit(vo);
	}

	static void addConfig(String giftCode, String key, String valueString, Double valueDouble) {
		ActCommonConfigVo vo = new ActCommonConfigVo();
		vo.setGiftCode(giftCode);
		vo.setKey(key);
		vo.setValueString(valueString);
		vo.setValueDouble(valueDouble);
		new ActCommonConfigBo().addGiftConfig(vo);
	}

	@Test
	void giftsAreAddedAndFound() {
		ActCommonGiftBo bo = new ActCommonGiftBo();
		Integer id = addGift(5001, "g5001", "0.5", 0);
		addGift(5001, "g5001b", "0.5", 1);

		Msg<ActCommonGiftVo> found = bo.findActCommonGiftByCode("g5001");
		// Msg codes traced: 200 with the row when found, -1 for an unknown code, and -4 for an
		// empty code or a null activity id.
		assertEquals(200, found.getCode());
		assertEquals(id, found.getV().getId());
		// compareTo ignores scale, unlike BigDecimal.equals, so "0.5" matches whatever scale the
		// database returns.
		assertEquals(0, new BigDecimal("0.5").compareTo(found.getV().getWinRate()));
		assertEquals(-1, bo.findActCommonGiftByCode("none").getCode());
		assertEquals(-4, bo.findActCommonGiftByCode("").getCode());
		assertEquals(2, bo.findActCommonGiftByActivityId(5001).getV().size());
		assertEquals(-4, bo.findActCommonGiftByActivityId(null).getCode());
	}

	@Test
	void configsAreFoundByTheGiftKeyWithADot() {
		ActCommonConfigBo bo = new ActCommonConfigBo();
		addGift(5002, "cfg", "1", 0);
		addConfig("cfg", "cfg.color", "red", null);
		// "cfgx.size" starts with "cfg" but not with "cfg.", so only "cfg.color" is found.
		addConfig("cfg", "cfgx.size", "big", null);

		Msg<List<ActCommonConfigVo>> msg = bo.findActCommonConfigs("cfg");
		assertEquals(200, msg.getCode());
		assertEquals(1, msg.getV().size());
		assertEquals("red", msg.getV().get(0).getValueString());
		// An unknown gift and a gift with no config rows give different messages.
		assertEquals("礼品信息不存在！", bo.findActCommonConfigs("nogift").getMsg());
		addGift(5002, "bare", "1", 0);
		assertEquals("没有限制信息", bo.findActCommonConfigs("bare").getMsg());
	}

	@Test
	void limitsAreAddedUpdatedAndCounted() {
		Integer id = addLimit(5003, "lim", "giftAllCountLimit", "UserId=all&endTime=all&startTime=all", 3d);
		ActCommonLimitVo vo = new ActCommonLimitVo();
		vo.setId(id);
		vo.setActivityId(5003);
		vo.setGiftCode("lim");
		vo.setModule("giftAllCountLimit");
		vo.setKey("UserId=all&endTime=all&startTime=all");
		vo.setValueDouble(9d);
		// An update by an existing id reports true; id -1 matches no row and reports false.
		assertTrue(new ActCommonLimitBo().updateActCommonLimitById(vo));
		vo.setId(-1);
		assertFalse(new ActCommonLimitBo().updateActCommonLimitById(vo));

		@SuppressWarnings("unchecked")
		List<ActCommonLimitVo> list = (List<ActCommonLimitVo>) new JDBC().execute(
				dh -> new ActCommonLimitDao().findActCommonLimitByModule("giftAllCountLimit", dh));
		// The module query returns every giftAllCountLimit row, so the test searches the list for
		// its own.
		assertTrue(list.stream().anyMatch(l -> "lim".equals(l.getGiftCode()) && l.getValueDouble() == 9d));

		// Three rows: two for "lim" (users u1 and u2) and one for "other". The counts are 2 by
		// gift, 3 by activity, and by gift and user 1 for u2 and 0 for u3.
		TestDb.update("INSERT INTO Act_Draw_GetGift_History(ActivityId,GiftCode,UserId) VALUES(?,?,?),(?,?,?),(?,?,?)",
				5003, "lim", "u1", 5003, "lim", "u2", 5003, "other", "u1");
		ActDrawGetGiftHistoryDao dao = new ActDrawGetGiftHistoryDao();
		assertEquals(2, new JDBC().execute(dh -> dao.findGetGiftHistoryByGiftCodeCount("lim", dh)));
		assertEquals(3, new JDBC().execute(dh -> dao.findGetGiftHistoryByActivityIdCount(5003, dh)));
		assertEquals(1, new JDBC().execute(dh -> dao.findGetGiftHistoryByUserIdCount("lim", "u2", dh)));
		assertEquals(0, new JDBC().execute(dh -> dao.findGetGiftHistoryByUserIdCount("lim", "u3", dh)));
	}
}
