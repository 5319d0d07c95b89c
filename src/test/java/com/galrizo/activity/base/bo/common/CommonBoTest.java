package com.galrizo.activity.base.bo.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Timestamp;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.galrizo.activity.base.TestDb;
import com.galrizo.activity.base.dao.common.ActivityValidDateDao;
import com.galrizo.activity.base.util.ValidateProgram;
import com.galrizo.activity.base.vo.common.ActCommonSectionNoVo;
import com.galrizo.activity.base.vo.common.ActivityValidDate;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.entity.Msg;

/**
 * Checks config caching with a timed reload, section lookup by mobile number, and activity date
 * checks through ActivityValidDateBo, ActivityValidDateDao and ValidateProgram. The three tables
 * are emptied once and one section row is seeded; each test then inserts the rows it needs.
 */
class CommonBoTest {
	/**
	 * The 24L makes the arithmetic long, so 30 * DAY (2,592,000,000 ms) does not overflow int.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	@BeforeAll
	static void seed() {
		TestDb.init();
		TestDb.update("DELETE FROM Act_Common_Config");
		TestDb.update("DELETE FROM Act_Common_SectionNo");
		TestDb.update("DELETE FROM DDB_Activity_ValidDate");
		TestDb.update("INSERT INTO Act_Common_SectionNo(SectionNo,CardType,Province,City) VALUES(?,?,?,?)",
				"1380000", "GSM", "北京", "北京");
	}

	@Test
	void configIsCachedAndReloadedAfterUpdateMin() {
		TestDb.update("INSERT INTO Act_Common_Config(TypeCode,`Key`,Value,DebugValue) VALUES(?,?,?,?)", "3", "open", "1", "0");
		assertEquals("1", ActCommonConfigBo.getConfig("3", "open"));
		// No row has type code 4, so the lookup returns null instead of another type's value.
		assertNull(ActCommonConfigBo.getConfig("4", "open"));

		TestDb.update("UPDATE Act_Common_Config SET Value=? WHERE `Key`=?", "2", "open");
		// The table now holds "2", but the cached "1" is still served until updateMin minutes have
		// passed.
		assertEquals("1", ActCommonConfigBo.getConfig("3", "open"));
		// Backdating lastUpdate by updateMin minutes plus one second forces a reload on the next
		// call. With updateMin at 5, that sets it 301,000 ms in the past.
		ActCommonConfigBo.lastUpdate = System.currentTimeMillis() - (ActCommonConfigBo.updateMin * 60 * 1000 + 1000);
		assertEquals("2", ActCommonConfigBo.getConfig("3", "open"));
	}

	@Test
	void sectionNoIsFoundForAMobileNumberOnly() {
		// A card type of "GS" still finds the row stored as "GSM".
		ActCommonSectionNoVo vo = ActCommonSectionNoBo.findACSNByPhoneNum("13800001234", "GS");
		assertEquals("北京", vo.getProvince());
		assertNull(ActCommonSectionNoBo.findACSNByPhoneNum("13900001234", "GSM"));
		// A ten-digit number is rejected even though its first seven digits match the seeded
		// section.
		assertNull(ActCommonSectionNoBo.findACSNByPhoneNum("1380000123", "GSM"));
	}

	@Test
	void validDateAndValidate() {
		long now = System.currentTimeMillis();
		// Open started a day ago and early starts a day from now. Closed has started but has open
		// = 0 and its own message. Each one lasts 30 days.
		addActivity("open", "ACT_OPEN", now - DAY, 1, "");
		addActivity("early", "ACT_EARLY", now + DAY, 1, "");
		addActivity("closed", "ACT_CLOSED", now - DAY, 0, "活动已结束");

		ActivityValidDateBo bo = new ActivityValidDateBo();
		ActivityValidDate open = bo.queryValidDate("open");
		assertEquals(open.getActivityId(), bo.queryValidDateByCode("ACT_OPEN").getActivityId());
		assertNull(bo.queryValidDate("none"));
		ActivityValidDate byId = (ActivityValidDate) new JDBC().execute(
				dh -> new ActivityValidDateDao().queryValidDateByActId(dh, open.getActivityId()));
		assertEquals("ACT_OPEN", byId.getActCode());
		ActivityValidDateDao dao = new ActivityValidDateDao();
		new JDBC().execute(dh -> dao.queryValidDate(dh, "open"));
		assertNull(new JDBC().execute(dh -> dao.queryValidDateByCode(dh, "ACT_NONE")));
		new JDBC().execute(dh -> dao.queryValidDateByCode(dh, "ACT_OPEN"));
		assertNull(new JDBC().execute(dh -> dao.queryValidDate(dh, "none")));

		// Outcomes written into the Msg: code 0 while running, a maintenance text for an unknown
		// code, and an opening-soon text before the start. A closed activity gives -4 with the
		// row's content as the message.
		assertEquals(0, validate("ACT_OPEN").getCode());
		assertEquals("系统正在维护， 请稍候在试。。。.", validate("ACT_NONE").getMsg());
		assertEquals("系统马上开放， 敬请期待！", validate("ACT_EARLY").getMsg());
		Msg<?> closed = validate("ACT_CLOSED");
		assertEquals(-4, closed.getCode());
		assertEquals("活动已结束", closed.getMsg());
	}

	private static Msg<?> validate(String code) {
		Msg<Object> msg = new Msg<Object>();
		ValidateProgram.validate(code, msg);
		return msg;
	}

	private static void addActivity(String name, String code, long start, int open, String content) {
		TestDb.update("INSERT INTO DDB_Activity_ValidDate(activityName,startDate,endDate,actCode,plat,`open`,content) VALUES(?,?,?,?,?,?,?)",
				name, new Timestamp(start), new Timestamp(start + 30 * DAY), code, "WEIXIN", open, content);
	}
}
