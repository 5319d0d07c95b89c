package com.galrizo.activity.base.bo.thirdInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.galrizo.activity.base.util.UrlUtil;
import com.galrizo.activity.base.util.card.CardUtil;
import com.galrizo.activity.base.vo.card.ActCardParamsTo;
import com.galrizo.activity.base.vo.card.ActCardSystemCardVo;
import com.galrizo.activity.base.vo.card.ActSendGiftTo;

import ddb.util.interfaceproxy.APProxy;
import standin.PartnerServer;

/**
 * Runs the third-party invokers and CardUtil against a local PartnerServer loaded with seed data.
 * It covers broadband lookups, speed tests, account periods, partner counters, phone attribution
 * and card sending. The JVM's http proxy properties send plain HTTP calls to that server, and its
 * list of stored periods is how writes are checked.
 */
class BroadbandInvokerTest {
	static PartnerServer server;
	/**
	 * Today's date as yyyyMMdd, computed once when the class loads.
	 */
	static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

	@BeforeAll
	static void start() throws Exception {
		// the seed data plus a speed test of today
		Path data = Files.createTempFile("partner-data", ".properties");
		// Copies the packaged seed data to a temp file and appends a speed test dated today for
		// one account. This lets today's check succeed without editing the resource.
		try (InputStream in = PartnerServer.class.getResourceAsStream("partner-data.properties")) {
			Files.copy(in, data, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
		Files.write(data, ("\nspeedTest.059700000001=20261001080000," + TODAY + "083000\n").getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.APPEND);
		server = new PartnerServer(PartnerServer.DEFAULT_PORT, data.toString());
		server.start();
		// With the proxy pointed at the local server, invokers keep their configured URLs while
		// their plain-HTTP requests reach it. stop() clears both properties.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(PartnerServer.DEFAULT_PORT));
	}

	@AfterAll
	static void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	@Test
	void broadbandAccounts() throws Exception {
		// Known accounts return their type. An unknown one returns resultCode "1" or null,
		// depending on the call.
		assertEquals("LAN", BroadbanInfoInvoker.getBroadbanInfo(UrlUtil.getUrl("queryBroadbandInfo.FUJIAN"), "cqdsl0000000001").get("userType"));
		assertEquals("1", BroadbanInfoInvoker.getBroadbanInfo(UrlUtil.getUrl("queryBroadbandInfo.FUJIAN"), "none").get("resultCode"));
		assertEquals("ADSL", BroadbanInfoInvoker.getFJBroadbanInfoType("059700000001"));
		assertNull(BroadbanInfoInvoker.getFJBroadbanInfoType("none"));

		BroadbandInfoByIPInvoler invoker = new BroadbandInfoByIPInvoler("CHONGQING");
		// The account is found only when the second argument is "4001"; "4002" gives null.
		assertEquals("cqdsl0000000001", invoker.queryBroadbandAccountByIP("198.51.100.7", "4001"));
		assertNull(invoker.queryBroadbandAccountByIP("198.51.100.7", "4002"));
		assertEquals("adsl", invoker.queryBroadbandInfo("059700000001", "198.51.100.8", "4002"));
		assertNull(invoker.queryBroadbandInfo("none", "198.51.100.8", "4002"));
	}

	@Test
	void speedTestsAndAccountPeriods() throws Exception {
		BroadbandSpeedInvoker fujian = new BroadbandSpeedInvoker("FUJIAN");
		// The plain check is true only for the account with a test dated today. The range form is
		// true when a test falls inside the given range.
		assertTrue(fujian.getBroadbandSpeed("059700000001"));
		assertFalse(fujian.getBroadbandSpeed("cqdsl0000000001"));
		assertTrue(fujian.getBroadbandSpeed("cqdsl0000000001", "20261201000000", "20261231000000"));
		assertFalse(fujian.getBroadbandSpeed("cqdsl0000000001", "20260101000000", "20261031000000"));

		Date start = new Date();
		// The response XML carries successful 1 or 0, and only the successful transId appears
		// among the stored periods.
		assertTrue(fujian.addAP("1002", "059700000001", "202612", start, start, 3, 0, "2", "8", 0, "tr1", "9").contains("<successful>1</successful>"));
		assertTrue(fujian.addAP("1002", "none", "202612", start, start, 3, 0, "2", "8", 0, "tr2", "9").contains("<successful>0</successful>"));
		assertTrue(stored("transId", "tr1") && !stored("transId", "tr2"));

		APProxy proxy = new APProxy();
		proxy.setURL(UrlUtil.getUrl("processSpeedTime.CHONGQING"));
		BroadbandSpeedInvoker chongqing = new BroadbandSpeedInvoker("CHONGQING");
		// The FUJIAN invoker returns false for the Chongqing call, while the CHONGQING one returns
		// true and stores the account.
		assertFalse(new BroadbandSpeedInvoker("FUJIAN").addAPForChongQing("1001", "cqdsl0000000001", start, start, 1, "6", "14006", proxy));
		assertTrue(chongqing.addAPForChongQing("1001", "cqdsl0000000001", start, start, 1, "6", "14006", proxy));
		assertTrue(stored("BroadbandAccount", "cqdsl0000000001"));
	}

	@Test
	void partnerCounters() throws Exception {
		// The exchange is made first so the mall counter for user 1001 reads 1.
		new ExchangeGiftInvoker("CHONGQING").exchangeGift(1001, 4, "cqdsl0000000001", 1);
		assertEquals(Integer.valueOf(1), new ExchangeMallInvoker("CHONGQING").getExchangeMall("1001"));
		assertEquals(Integer.valueOf(2), new GameOrderInvoker("CHONGQING").getGameOrder("1001", "2026-12-01"));
		assertEquals(Integer.valueOf(45), new IIntegralInvoker("SICHUAN").getIIntegral("1001", "2026-12-01", "2026-12-02"));
		assertEquals(Integer.valueOf(2), new ISpeedTotalInvoker("FUJIAN").getISpeedTotal("059700000001", "2026-10-01", "2026-11-30"));
		assertEquals(Integer.valueOf(2), new ISpeedTotalInvoker("CHONGQING").getISpeedTotal("cqdsl0000000001", "2026-11-01", "2026-11-30"));

		// GUANGDONG yields -1 from every counter.
		assertEquals(Integer.valueOf(-1), new ExchangeMallInvoker("GUANGDONG").getExchangeMall("1001"));
		assertEquals(Integer.valueOf(-1), new GameOrderInvoker("GUANGDONG").getGameOrder("1001", "2026-12-01"));
		assertEquals(Integer.valueOf(-1), new IIntegralInvoker("GUANGDONG").getIIntegral("1001", "2026-12-01", "2026-12-02"));
		assertEquals(Integer.valueOf(-1), new ISpeedTotalInvoker("GUANGDONG").getISpeedTotal("cqdsl0000000001", "2026-11-01", "2026-11-30"));
		// the partner answers a failed status for an unknown user or account
		assertEquals(Integer.valueOf(-1), new GameOrderInvoker("CHONGQING").getGameOrder("1003", "2026-12-01"));
		assertEquals(Integer.valueOf(-1), new IIntegralInvoker("SICHUAN").getIIntegral("1003", "2026-12-01", "2026-12-02"));
		assertEquals(Integer.valueOf(-1), new ISpeedTotalInvoker("CHONGQING").getISpeedTotal("none", "2026-11-01", "2026-11-30"));
	}

	@Test
	void phoneAttribution() {
		assertEquals("福建", MobileInfoInvoker.getTelInfo("13900000123").getProvince());
		assertEquals("中国联通", MobileInfoInvoker.getTelInfo("15300001234").getIsp());
	}

	@Test
	void cardsAndTheirGifts() {
		String month = new SimpleDateFormat("yyMM").format(new Date());
		// Each province has its own two-letter prefix. With length 16, the number is the prefix
		// (2) + yyMM (4) + 10 uppercase letters or digits, and the password has 6 characters.
		for (String[] rule : new String[][] { { "FUJIAN", "FJ" }, { "CHONGQING", "CQ" }, { "SICHUAN", "SC" }, { "NEIMENG", "NM" } }) {
			ActCardParamsTo to = new ActCardParamsTo();
			to.setImp(rule[0]);
			to.setLen(16);
			to.setCardVo(new ActCardSystemCardVo());
			ActCardSystemCardVo card = CardUtil.generateCard(to);
			assertTrue(card.getCardNum().matches(rule[1] + month + "[A-Z0-9]{10}"), card.getCardNum());
			assertEquals(6, card.getCardPwd().length());
		}

		// Sends succeed for known accounts and fail for an unknown one. The recorded periods carry
		// 5 as totalTimes, under both field spellings, in the current yyyyMM period.
		assertTrue(CardUtil.sendGift(gift("CHONGQING", "cqdsl0000000001")));
		assertTrue(CardUtil.sendGift(gift("FUJIAN", "059700000001")));
		assertFalse(CardUtil.sendGift(gift("FUJIAN", "none")));
		assertTrue(stored("totalTimes", "5") && stored("TotalTimes", "5"));
		String period = new SimpleDateFormat("yyyyMM").format(new Date());
		assertTrue(server.getPeriods().stream().anyMatch(p -> "5".equals(p.get("totalTimes")) && period.equals(p.get("accountPeriod"))));
	}

	/**
	 * True when any period stored on the server has the given field equal to value.
	 */
	private static boolean stored(String field, String value) {
		return server.getPeriods().stream().anyMatch(p -> value.equals(p.get(field)));
	}

	/**
	 * Builds a gift of money 5 for user 1001, expiring 30 days from now, with imp and province set
	 * to the same value.
	 */
	private static ActSendGiftTo gift(String province, String account) {
		ActSendGiftTo to = new ActSendGiftTo();
		to.setImp(province);
		to.setProvince(province);
		to.setUid(1001);
		to.setBroadbandAccount(account);
		to.setExpireTime(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
		to.setMoneyNum(5);
		return to;
	}
}
