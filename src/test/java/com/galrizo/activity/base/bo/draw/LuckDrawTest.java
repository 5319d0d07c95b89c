package com.galrizo.activity.base.bo.draw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.galrizo.activity.base.TestDb;
import com.galrizo.activity.base.dao.draw.ActGiftInvokerRecordDao;
import com.galrizo.activity.base.vo.draw.ActGiftInvokerRecordVo;
import com.galrizo.activity.base.vo.draw.ActGiftTo;

import kkd.common.dao.dbuitl.JDBC;
import standin.PartnerServer;

/**
 * Runs CJDrawBo.drawStart inside JDBC callbacks against the Act_Gift tables and a local
 * PartnerServer that records gift sends. It then checks stock, the daily limit row, the draw
 * records and the server's state. Tables are cleared once, and the server runs for the whole
 * class.
 */
class LuckDrawTest {
	static PartnerServer server;

	@BeforeAll
	static void start() throws Exception {
		TestDb.init();
		for (String table : new String[] { "Act_Gift_Config", "Act_Gift_Limit", "Act_Gift_Record", "Act_Gift_InvokerRecord" }) {
			TestDb.update("DELETE FROM " + table);
		}
		server = new PartnerServer(PartnerServer.DEFAULT_PORT, null);
		server.start();
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	private static ActGiftTo draw(String actCode) {
		return draw(actCode, new EveryDayLimit(), new TotalLimit());
	}

	/**
	 * Every draw uses user 1001 with a fixed broadband account and province. The given limits
	 * become the request's limit list, and an empty array applies no limit.
	 */
	private static ActGiftTo draw(String actCode, DrawLimit... limits) {
		ActGiftTo to = new ActGiftTo();
		to.setActCode(actCode);
		to.setUid(1001);
		to.setLan("cqdsl0000000001");
		to.setUseName("CHONGQING");
		to.setLimit(Arrays.asList(limits));
		// drawStart's result is null when nothing is won or the send fails, as the tests below
		// expect.
		return (ActGiftTo) new JDBC().execute(dh -> new CJDrawBo().drawStart(dh, to));
	}

	private static void addGift(int giftId, String name, String actCode, int everyDayLimit, int residual) {
		// With WinRate 1, a gift that passes its limits is always drawn; Total and ResidualTotal
		// both start at residual.
		TestDb.update("INSERT INTO Act_Gift_Config(GiftId,GiftName,GiftType,WinRate,GiftTypeValue,EveryDayLimit,Total,ResidualTotal,ActCode,DefalutGift)"
				+ " VALUES(?,?,?,?,?,?,?,?,?,?)", giftId, name, 1, 1, 1, everyDayLimit, residual, residual, actCode, 0);
	}

	private static Object giftCount(String column, int giftId) {
		// The LEFT JOIN keeps the gift row even when no limit row exists, so limit columns then
		// read as null.
		return TestDb.one("SELECT " + column + " FROM Act_Gift_Config c LEFT JOIN Act_Gift_Limit l ON l.GiftId=c.GiftId WHERE c.GiftId=?", giftId);
	}

	@Test
	void drawsWhileTheDayLastsAndSendsTheGift() {
		addGift(11, "流量包", "WJTSLLL", 2, 2);

		// A daily limit of 2 and a stock of 2 allow exactly two wins, so the third draw gets null.
		ActGiftTo first = draw("WJTSLLL");
		assertEquals("流量包", first.getActGiftConfigVo().getGiftName());
		assertEquals(11, draw("WJTSLLL").getActGiftConfigVo().getGiftId());
		assertNull(draw("WJTSLLL"));

		// After two wins: stock is 0, the limit row is at 1, and the user has two records. Partner
		// gift "2" stock has dropped to "1", and two exchanges were made.
		assertEquals(0, giftCount("c.ResidualTotal", 11));
		assertEquals(1, giftCount("l.EveryDayLimit", 11));
		assertEquals(2L, ((Number) TestDb.one("SELECT COUNT(*) FROM Act_Gift_Record WHERE GiftId=? AND Uid=?", 11, 1001)).longValue());
		assertEquals("1", server.getGift("2").get("stock"));
		assertEquals(2, server.getExchanges().size());
	}

	@Test
	void stockAtItsFloorOrAFailedSendRollsBack() {
		addGift(12, "流量包", "STOCK", -1, 1);
		// Neither of these draws succeeds; gift 13 keeps its stock of 5, and no record row exists
		// for either gift.
		assertNull(draw("STOCK"));
		addGift(13, "话费券", "WJTSLLL_OUT", -1, 5);
		assertNull(draw("WJTSLLL_OUT"));
		assertEquals(5, giftCount("c.ResidualTotal", 13));
		assertEquals(0L, ((Number) TestDb.one("SELECT COUNT(*) FROM Act_Gift_Record WHERE GiftId IN (12,13)")).longValue());
	}

	@Test
	void aDrawWithoutLimitsIsSentAndASendThatThrowsRollsBack() {
		addGift(14, "提速时间", "福建提速拉力赛", -1, 5);
		// A null GiftTypeValue makes the draw fail without touching stock. After restoring it, a
		// draw with no limits wins and partner gift "1" stock drops to "4".
		TestDb.update("UPDATE Act_Gift_Config SET GiftTypeValue=NULL WHERE GiftId=?", 14);
		assertNull(draw("福建提速拉力赛"));
		assertEquals(5, giftCount("c.ResidualTotal", 14));

		TestDb.update("UPDATE Act_Gift_Config SET GiftTypeValue=1 WHERE GiftId=?", 14);
		assertEquals(14, draw("福建提速拉力赛", new DrawLimit[0]).getActGiftConfigVo().getGiftId());
		assertEquals("4", server.getGift("1").get("stock"));
	}

	@Test
	void failedCallIsRecordedUnhandled() {
		ActGiftInvokerRecordVo vo = new ActGiftInvokerRecordVo();
		vo.setUserId(1001);
		vo.setActivityName("WJTSLLL");
		vo.setParams("giftId=2");
		vo.setAddTime(new Date());
		// insertLimit reports Boolean.TRUE, and the stored row's isHandle reads as the unhandled
		// text.
		assertSame(Boolean.TRUE, new JDBC().execute(dh -> new ActGiftInvokerRecordDao().insertLimit(dh, vo)));
		assertEquals("未处理", TestDb.one("SELECT isHandle FROM Act_Gift_InvokerRecord WHERE userId=?", 1001));
	}
}
