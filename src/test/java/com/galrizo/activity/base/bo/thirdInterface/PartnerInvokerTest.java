/*
 * Exercises the partner invokers and user helpers against one PartnerServer that runs for the
 * whole class: gifts are listed, exchanged and read back as history, marks are taken from a
 * balance, the signed-in user is built from a cookie plus the user services, user XML in two
 * layouts is parsed, and app parameters are DES-decrypted. The server is started once before any
 * test and stopped after all of them, so balances and exchange records one test leaves stay
 * visible to later tests.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.galrizo.activity.base.util.BaseUserInfoUtil;
import com.galrizo.activity.base.util.newuser.AppUtil;
import com.galrizo.activity.base.util.newuser.XMLUtil;
import com.galrizo.activity.base.vo.common.BaseUser;
import com.galrizo.activity.base.vo.thirdInterface.Gift;
import com.galrizo.activity.base.vo.thirdInterface.GiftResponseMsg;
import com.galrizo.activity.base.vo.user.DDBUser;

import ddb.util.pubappaccess.DESHelper;
import standin.PartnerServer;

class PartnerInvokerTest {
	/**
	 * Shared by every test in the class; nothing resets it between tests.
	 */
	static PartnerServer server;

	@BeforeAll
	static void start() throws Exception {
		// The invokers below are given no URL, so these tests depend on them reaching the server
		// on its default port.
		server = new PartnerServer(PartnerServer.DEFAULT_PORT, null);
		server.start();
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void giftsAreListedExchangedAndRecorded() throws Exception {
		ExchangeGiftInvoker invoker = new ExchangeGiftInvoker("FUJIAN");
		// The response carries a synopsis count apart from the list itself, so the count of 3 need
		// not equal the number of items returned for the 5 asked.
		GiftResponseMsg list = invoker.getGiftInfoList("流量包", "WJTSLLL", true, 5);
		assertEquals(3, list.getSynopsisInfo().getNum());
		assertEquals(2, list.getList().get(0).getId());
		// An unknown gift name yields null rather than an empty message, and a single-gift lookup
		// for a gift that code does not offer yields null too.
		assertNull(invoker.getGiftInfoList("无此礼品", null, true, 5));
		assertNull(invoker.getSingleGiftInfo("话费券", "WJTSLLL", true));

		// The same exchange of two units for user 1002 succeeds once and then fails, so the first
		// call uses up what the server allows; an unknown gift id such as 99 fails as well.
		assertTrue(invoker.exchangeGift(1002, 2, "059700000001", 2));
		assertFalse(invoker.exchangeGift(1002, 2, "059700000001", 2));
		assertFalse(invoker.exchangeGift(1002, 99, "059700000001", 1));
		// exchangeSingleGift answers the Gift it exchanged, or null when the server refuses, as on
		// the repeated call.
		Gift last = invoker.exchangeSingleGift(1002, "流量包", "WJTSLLL", "059700000001");
		assertEquals("流量包", last.getGiftName());
		assertNull(invoker.exchangeSingleGift(1002, "流量包", "WJTSLLL", "059700000001"));
		// The exchange the server recorded holds the given number with @comcis appended.
		assertEquals("059700000001@comcis", server.getExchanges().get(0).get("broadbandAccount"));

		// The history holds the two successful exchanges of user 1002; the second and third
		// arguments limit the rows returned, ("1","2") giving one and ("10","1") both.
		GiftResponseMsg history = invoker.getHisGiftList("1002", "1", "2");
		assertEquals(1, history.getList().size());
		assertEquals("流量包", history.getList().get(0).getGiftName());
		assertTrue(history.getList().get(0).getHitTime() != null);
		assertEquals(2, invoker.getHisGiftList("1002", "10", "1").getList().size());
	}

	@Test
	void marksAreTakenWhileTheBalanceLasts() throws Exception {
		MarkProcessInvoker invoker = new MarkProcessInvoker("CHONGQING");
		// A negative mark is a deduction: taking 100 leaves 400, so user 1001 starts with 500 on
		// the server.
		assertTrue(invoker.subMark("1001", -100, "100", "101", 12, 1201, "demo", "t1"));
		assertEquals("400", server.getUser("1001").get("mark"));
		// Taking 401 from the 400 left is refused, as are an unknown user and the overload taking
		// module and sub-module as strings; the last check shows none of these failed calls
		// changed the balance.
		assertFalse(invoker.subMark("1001", -401, "100", "101", 12, 1201, "demo", "t2"));
		assertFalse(invoker.subMark("9999", 10, "100", "101", 12, 1201, "demo", "t3"));
		assertFalse(invoker.subMark("1001", -1, "100", "101", "12", "1201", "demo", "t4"));
		assertEquals("400", server.getUser("1001").get("mark"));
	}

	/**
	 * Builds a request through a JDK dynamic proxy: getCookies answers the given cookies, an empty
	 * array when none are passed, and every other method answers null, so only cookie reading is
	 * meant to be used on it.
	 */
	private static HttpServletRequest request(Cookie... cookies) {
		return (HttpServletRequest) Proxy.newProxyInstance(PartnerInvokerTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> "getCookies".equals(method.getName()) ? cookies : null);
	}

	@Test
	void currentUserFromCookieAndUserServices() throws Exception {
		// The cookie holds the URL-encoded text userId=1001&userName=zs; the expected name,
		// broadband account and rate differ from the cookie, so they come from the user service.
		DDBUser user = DDBUserInvoker.getCurrentLoginUserByGloble(request(new Cookie("ddb_user", "userId%3D1001%26userName%3Dzs")));
		assertEquals("张三", user.getUsername());
		assertEquals(Integer.valueOf(1001), user.getUid());
		assertEquals("cqdsl0000000001", user.getBroadbandUser().getBroadbandAccount());
		assertEquals(Integer.valueOf(102400), user.getBroadbandUser().getRealRate());
		assertTrue(user.getBindLanTime() != null);
		// No cookie, or a cookie without userId, gives null, as does an id the server does not
		// know.
		assertNull(DDBUserInvoker.getCurrentLoginUserByGloble(request()));
		assertNull(DDBUserInvoker.getCurrentLoginUserByGloble(request(new Cookie("ddb_user", "userName%3Dzs"))));
		assertNull(DDBUserInvoker.getGlobleUser(9999));

		// The PC user is expected to have no register date but a VIP bind date, and a null id
		// gives null instead of an exception.
		BaseUser pc = BaseUserInfoUtil.getPCBaseUser(1001);
		assertEquals("张三", pc.getUserName());
		assertEquals(Integer.valueOf(1), pc.getVipFlag());
		assertNull(pc.getRegisteDate());
		assertTrue(pc.getVipBindDate() != null);
		assertEquals("13900000002", BaseUserInfoUtil.getAPPBaseUser(1002).getMobile());
		assertNull(BaseUserInfoUtil.getAPPBaseUser(9999));
		assertNull(BaseUserInfoUtil.getPCBaseUser(null));
	}

	@Test
	void newUserXmlLayouts() throws Exception {
		// With true the parser reads the lower-case baseInfo layout with uid, mobileValidated and
		// registerDate; with no broadband element the broadband user stays null.
		com.galrizo.activity.base.vo.user.newuser.DDBUser global = XMLUtil.parseXmlForUserInfo("<r><successful>1</successful>"
				+ "<baseInfo><uid>7</uid><username>a</username><mobileValidated>1</mobileValidated>"
				+ "<registerDate>2015-03-22 10:00:00</registerDate></baseInfo></r>", true);
		assertEquals(Integer.valueOf(7), global.getUserId());
		assertEquals(Integer.valueOf(1), global.getMobileValidated());
		assertTrue(global.getRegisterDate() != null);
		assertNull(global.getBroadbandUser());

		// With false it reads capitalised BaseInfo and BroadbandUser; uid is absent there and the
		// user id is expected to default to 0.
		com.galrizo.activity.base.vo.user.newuser.DDBUser app = XMLUtil.parseXmlForUserInfo("<r><successful>1</successful>"
				+ "<BaseInfo><username>b</username><mark>22</mark><level>3</level></BaseInfo>"
				+ "<BroadbandUser><account>fj1</account><realRate>2048</realRate></BroadbandUser></r>", false);
		assertEquals(Integer.valueOf(0), app.getUserId());
		assertEquals(Integer.valueOf(22), app.getMark());
		assertEquals("fj1", app.getBroadbandUser().getBroadbandAccount());
		assertEquals(Integer.valueOf(2048), app.getBroadbandUser().getRealRate());
		// A lower-case baseInfo is not the layout false selects, so the result is null; successful
		// 0 gives null whatever the flag.
		assertNull(XMLUtil.parseXmlForUserInfo("<r><successful>1</successful><baseInfo/></r>", false));
		assertNull(XMLUtil.parseXmlForUserInfo("<r><successful>0</successful></r>", true));

		// The older util.XMLUtil takes no layout flag and returns the other DDBUser type; a
		// missing broadband element leaves it null as well.
		DDBUser noBroadband = com.galrizo.activity.base.util.XMLUtil.parseXmlForUserInfo(
				"<r><successful>1</successful><baseInfo><uid>8</uid></baseInfo></r>");
		assertEquals(Integer.valueOf(8), noBroadband.getUid());
		assertNull(noBroadband.getBroadbandUser());
	}

	@Test
	void appParametersAreDecryptedWithTheAppKey() throws Exception {
		// The token is encrypted with the key registered for app 1001, so only that id decrypts it
		// into the parameter map; another id, an unknown one or an empty one gives null.
		String token = DESHelper.encrypt("appkey01", "funName=QueryUser&uid=1001");
		Map<String, String> map = AppUtil.desDecrypt("1001", token);
		assertEquals("QueryUser", map.get("funName"));
		assertEquals("1001", map.get("uid"));
		assertNull(AppUtil.desDecrypt("1002", token));
		assertNull(AppUtil.desDecrypt("9999", token));
		assertNull(AppUtil.desDecrypt("", token));
	}
}
