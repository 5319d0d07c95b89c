package com.galrizo.activity.base.bo.gift;

import static com.galrizo.activity.base.bo.gift.GiftAdminTest.addConfig;
import static com.galrizo.activity.base.bo.gift.GiftAdminTest.addGift;
import static com.galrizo.activity.base.bo.gift.GiftAdminTest.addLimit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.galrizo.activity.base.TestDb;
import com.galrizo.activity.base.bo.gift.limit.BaseLimitBo;
import com.galrizo.activity.base.bo.gift.limit.EveryDayLimit;
import com.galrizo.activity.base.bo.gift.limit.EveryUserGetOneLimit;
import com.galrizo.activity.base.bo.gift.limit.GiftAllCountLimit;
import com.galrizo.activity.base.bo.gift.limit.LimitKey;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;

import kkd.common.dao.dbuitl.JDBC;

/**
 * Tests BaseDrawBo.startDraw and the limit classes against the Act_Draw tables, using
 * GiftAdminTest's helpers to add gifts, limits and configs. A draw takes one unit of the winning
 * gift's limit, writes a history row and calls sendGift. BaseLimitBo.giftLimit drops refused gifts
 * from the pool and moves their win rate onto the default gift.
 */
class BaseDrawBoTest {
	private static final String ALL = LimitKey.giftAllCountLimit();

	/**
	 * sendGift is overridden to record the nickname. List.add always returns true here, so every
	 * send counts as a success.
	 */
	static class SendingDrawBo extends BaseDrawBo {
		final List<String> sent = new ArrayList<String>();

		@Override
		public boolean sendGift(ActCommonGiftVoTo gift) {
			return sent.add(gift.getGiftNickName());
		}
	}

	@BeforeAll
	static void seed() {
		GiftAdminTest.clean();
	}

	private static long history(String giftCode) {
		return ((Number) TestDb.one("SELECT COUNT(*) FROM Act_Draw_GetGift_History WHERE GiftCode=?", giftCode)).longValue();
	}

	@Test
	void drawsByWinRateUntilTheLimitIsUsedUpThenTheDefaultGift() {
		// The default d7001 has rate 1 and an unlimited (-1) all-count limit. The prize a7001 has
		// rate 0 but two units, plus three configs: a string, a double only, and neither.
		addGift(7001, "d7001", "0", 1);
		addGift(7001, "a7001", "1", 0);
		addLimit(7001, "d7001", "giftAllCountLimit", ALL, -1d);
		addLimit(7001, "a7001", "giftAllCountLimit", ALL, 2d);
		addConfig("a7001", "a7001.color", "red", 5d);
		addConfig("a7001", "a7001.size", null, 5d);
		addConfig("a7001", "a7001.none", null, null);
		SendingDrawBo bo = new SendingDrawBo();

		// The prize is drawn first despite its rate of 0. Its limit map shows "2.0", the value
		// read before one unit was taken, which leaves 1.0 in the table.
		ActCommonGiftVoTo first = bo.startDraw(7001, "u1");
		assertEquals("a7001", first.getGiftNickName());
		assertEquals("2.0", first.getLimitMap().get(ALL));
		// Config values prefer the string and fall back to the double as text ("5.0"). They become
		// "" when both are null.
		Map<String, String> config = new HashMap<String, String>();
		config.put("a7001.color", "red");
		config.put("a7001.size", "5.0");
		config.put("a7001.none", "");
		assertEquals(config, first.getConfigMap());
		assertEquals(1.0, TestDb.one("SELECT ValueDouble FROM Act_Draw_Limit WHERE GiftCode=?", "a7001"));

		assertEquals("a7001", bo.startDraw(7001, "u1").getGiftNickName());
		// The second draw took the last unit, so the third falls to the default gift.
		assertEquals("d7001", bo.startDraw(7001, "u2").getGiftNickName());
		assertEquals(2, history("a7001"));
		assertEquals(1, history("d7001"));
		// a default gift past its own limit is not sent either
		TestDb.update("UPDATE Act_Draw_Limit SET ValueDouble=0 WHERE GiftCode=?", "d7001");
		// No gift passes now, so startDraw returns null and sends nothing; an unknown activity
		// also gives null.
		assertNull(bo.startDraw(7001, "u3"));
		assertEquals("[a7001, a7001, d7001]", bo.sent.toString());
		assertNull(bo.startDraw(7999, "u1"));
	}

	/**
	 * Builds an in-memory gift for activity 7003 without writing any row.
	 */
	private static ActCommonGiftVoTo gift(String nickName, String winRate, int isDefault) {
		ActCommonGiftVoTo to = new ActCommonGiftVoTo();
		to.setActivityId(7003);
		to.setGiftNickName(nickName);
		to.setWinRate(new BigDecimal(winRate));
		to.setIsDefault(isDefault);
		return to;
	}

	@Test
	void eachPassingGiftIsInThePoolOnceAndARefusedOneMovesItsRateOntoTheDefault() throws Exception {
		// The limit of 0 refuses r7003, so giftLimit drops it and adds its 0.2 to the default's
		// 0.9, giving 1.1. The pool comes back as the prize, then the default.
		addLimit(7003, "r7003", "giftAllCountLimit", ALL, 0d);
		ActCommonGiftVoTo refused = gift("r7003", "0.2", 0);
		ActCommonGiftVoTo def = gift("d7003", "0.9", 1);
		ActCommonGiftVoTo prize = gift("p7003", "0.1", 0);
		Object pool = new JDBC().execute(
				dh -> new BaseLimitBo().giftLimit(Arrays.asList(refused, def, prize), "u1", dh));
		assertEquals(Arrays.asList(prize, def), pool);
		assertEquals(new BigDecimal("1.1"), def.getWinRate());

		// With its only prize at 0, startDraw hands out the default gift.
		addGift(7004, "p7004", "1", 0);
		addLimit(7004, "p7004", "giftAllCountLimit", ALL, 0d);
		addGift(7004, "d7004", "0", 1);
		assertEquals("d7004", new SendingDrawBo().startDraw(7004, "u1").getGiftNickName());
	}

	@Test
	void limitRules() throws Exception {
		ActCommonGiftVoTo to = new ActCommonGiftVoTo();
		to.setActivityId(7002);
		to.setGiftNickName("r7002");
		to.setLimitMap(new HashMap<String, String>());
		String user = LimitKey.everyUserGetOneLimit("u1");
		String day = LimitKey.everyDayLimit();
		EveryUserGetOneLimit userLimit = new EveryUserGetOneLimit();
		GiftAllCountLimit allLimit = new GiftAllCountLimit();
		EveryDayLimit dayLimit = new EveryDayLimit();
		JDBC jdbc = new JDBC();

		// no value: every limit lets the gift through
		assertEquals(1, jdbc.execute(dh -> userLimit.updateActCommonLimitVo(to, "u1", dh)));
		assertEquals(1, jdbc.execute(dh -> allLimit.updateActCommonLimitVo(to, "u1", dh)));
		assertEquals(1, jdbc.execute(dh -> dayLimit.updateActCommonLimitVo(to, "u1", dh)));
		to.getLimitMap().put(user, "-1");
		to.getLimitMap().put(ALL, "-1");
		to.getLimitMap().put(day, "0");
		// The value -1 counts as unlimited for the per-user and all-count limits, while a per-day
		// value of 0 blocks.
		assertEquals(1, jdbc.execute(dh -> userLimit.updateActCommonLimitVo(to, "u1", dh)));
		assertEquals(1, jdbc.execute(dh -> allLimit.updateActCommonLimitVo(to, "u1", dh)));
		assertEquals(0, jdbc.execute(dh -> dayLimit.updateActCommonLimitVo(to, "u1", dh)));

		addLimit(7002, "r7002", "everyDayLimit", day, 2d);
		addLimit(7002, "r7002", "everyuserGetOneLimit", user, 0d);
		to.getLimitMap().put(day, "2.0");
		// With 2.0 in both the row and the map, a take returns 1 and find still returns the gift.
		assertEquals(1, jdbc.execute(dh -> dayLimit.updateActCommonLimitVo(to, "u1", dh)));
		assertEquals(to, jdbc.execute(dh -> dayLimit.findActCommonLimitVo(to, "u1", dh)));
		// the last one left is taken too
		assertEquals(1, jdbc.execute(dh -> dayLimit.updateActCommonLimitVo(to, "u1", dh)));
		// Both units are gone, so a further take returns 0 and find gives null.
		assertEquals(0, jdbc.execute(dh -> dayLimit.updateActCommonLimitVo(to, "u1", dh)));
		assertNull(jdbc.execute(dh -> dayLimit.findActCommonLimitVo(to, "u1", dh)));
		// User u1's own row holds 0, so find gives null. User u2 has no row and passes, and so
		// does the all-count limit, which has no row for 7002.
		assertNull(jdbc.execute(dh -> userLimit.findActCommonLimitVo(to, "u1", dh)));
		assertEquals(to, jdbc.execute(dh -> userLimit.findActCommonLimitVo(to, "u2", dh)));
		assertEquals(to, jdbc.execute(dh -> allLimit.findActCommonLimitVo(to, "u1", dh)));
	}
}
