/*
 * Checks the WeChat stores against the test database: access tokens and JS tickets are saved and
 * the latest read back, login history and user info store the openid merged with its project, and
 * the fetch queue skips openids it already holds. The five tables are emptied once before all
 * tests, not before each, so each test relies on its own openids and token values to keep apart
 * from the others.
 */
package com.galrizo.activity.base.bo.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.galrizo.activity.base.TestDb;
import com.galrizo.activity.base.vo.common.ActCommonUserInfoVo;
import com.galrizo.activity.base.vo.wx.ActCommonAccessTokenVo;
import com.galrizo.activity.base.vo.wx.ActCommonJSTicketVo;
import com.galrizo.activity.base.vo.wx.ActCommonLoginHistoryVo;

class WxBoTest {

	@BeforeAll
	static void clean() {
		// Runs before the deletes, which go through the same TestDb.
		TestDb.init();
		for (String table : new String[] { "Act_Common_AccessToken", "Act_Common_JSTicket", "Act_Common_Login_History",
				"Act_Fecth_UserInfo", "Act_Common_UserInfo" }) {
			TestDb.update("DELETE FROM " + table);
		}
	}

	@Test
	void accessTokenAndTicketStore() {
		ActCommonAccessTokenBo tokens = new ActCommonAccessTokenBo();
		ActCommonAccessTokenVo token = new ActCommonAccessTokenVo();
		token.setValidTime(7200);
		// A token with no access token string is refused; the same Vo is then saved twice with new
		// values, and the later one, t2, is what findAccessTokenLast gives back.
		assertFalse(tokens.addAccessToken(token));
		token.setAccessToken("t1");
		assertTrue(tokens.addAccessToken(token));
		token.setAccessToken("t2");
		assertTrue(tokens.addAccessToken(token));
		assertEquals("t2", tokens.findAccessTokenLast().getAccessToken());

		ActCommonJSTicketBo tickets = new ActCommonJSTicketBo();
		ActCommonJSTicketVo ticket = new ActCommonJSTicketVo();
		ticket.setAccessToken("t2");
		// A ticket is refused without jsApiTicket even when it has an access token.
		assertFalse(tickets.addJSTicket(ticket));
		ticket.setJsApiTicket("j1");
		ticket.setValidTime(7200);
		assertTrue(tickets.addJSTicket(ticket));
		ActCommonJSTicketVo last = tickets.findJSTicketLast();
		assertEquals("j1", last.getJsApiTicket());
		assertEquals("t2", last.getAccessToken());
	}

	@Test
	void loginHistoryStoresTheMergedOpenid() {
		ActCommonLoginHistoryVo vo = new ActCommonLoginHistoryVo();
		vo.setOpenid("o1");
		vo.setProject("WEIXIN");
		vo.setPlat("CHONGQING");
		vo.setLoginTime(new Date());
		assertTrue(new ActivityCommonLoginHistoryBo().insert(vo));
		// The Bo writes the openid as project@openid, so the raw column reads WEIXIN@o1 though the
		// Vo was given o1.
		assertEquals("WEIXIN@o1", TestDb.one("SELECT openid FROM Act_Common_Login_History WHERE project=?", "WEIXIN"));
	}

	@Test
	void fetchQueueSkipsStoredOpenids() {
		ActivityFecthUserInfoBo bo = new ActivityFecthUserInfoBo();
		// Single inserts reject an empty openid; the list insert answers only the openids it newly
		// stored, so f1, already present, is left out, and a null list gives an empty one.
		assertTrue(bo.insertAFUserInfo("f0"));
		assertTrue(bo.insertAFUserInfo("f1"));
		assertFalse(bo.insertAFUserInfo(""));
		assertEquals(Arrays.asList("f2", "f3"), bo.insertAFUserInfo(new ArrayList<String>(Arrays.asList("f1", "f2", "f3"))));
		// All openids come back in the order they were inserted.
		assertEquals(Arrays.asList("f0", "f1", "f2", "f3"), bo.getAllAFUserInfo());
		assertEquals(Arrays.asList(), bo.insertAFUserInfo((List<String>) null));
		assertEquals("f2", bo.getAfuserInfoByOpenId("f2").getOpenid());
	}

	@Test
	void userInfoSyncInsertsThenUpdates() {
		WXUserInfoBo bo = new WXUserInfoBo();
		ActCommonUserInfoVo info = new ActCommonUserInfoVo();
		info.setOpenid("w1");
		info.setActivityCode("WEIXIN");
		info.setPlat("CHONGQING");
		info.setNickname("小 明");
		// No row exists before the first sync; the second sync with the same openid, code and plat
		// updates that row, as the count of 1 confirms.
		assertFalse(bo.decideCurrentWxUserInfo("w1", "WEIXIN", "CHONGQING"));
		assertTrue(bo.syncWXUserInfo(info));
		assertTrue(bo.decideCurrentWxUserInfo("w1", "WEIXIN", "CHONGQING"));
		info.setNickname("大明");
		info.setHeadimgurl("http://img.example/1.png");
		assertTrue(bo.syncWXUserInfo(info));

		ActCommonUserInfoVo stored = bo.getUserInfoByOpenId("w1", "WEIXIN");
		assertEquals("WEIXIN@w1", stored.getOpenid());
		// The nickname is expected back percent-encoded in UTF-8, not as it was set.
		assertEquals("%E5%A4%A7%E6%98%8E", stored.getNickname());
		assertEquals("http://img.example/1.png", stored.getHeadimgurl());
		assertEquals(1L, ((Number) TestDb.one("SELECT COUNT(*) FROM Act_Common_UserInfo")).longValue());
		// An empty openid gives null.
		assertNull(bo.getUserInfoByOpenId("", "WEIXIN"));
	}
}
