/*
 * Covers util helpers that need no outside service: Excel files written from maps, beans and
 * arrays and read back into Gift, file and directory helpers inside a JUnit temp directory, an
 * XStream round trip of Msg, lookup tables and limit-key strings, the rate-weighted lottery index
 * and the LogUtil prefix. Tests that touch files each get their own temp directory, so none
 * depends on another.
 */
package com.galrizo.activity.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galrizo.activity.base.bo.gift.limit.LimitKey;
import com.galrizo.activity.base.config.enums.ActivityCode;
import com.galrizo.activity.base.vo.thirdInterface.Gift;

import kkd.common.entity.Msg;

class UtilJobsTest {

	/**
	 * Field order matters: written in declaration order, the values line up with the five titles
	 * of the bean case, id, the two tag values, the time, then giftName.
	 */
	static class Row implements Serializable {
		private static final long serialVersionUID = 1L;
		private int id = 8;
		private List<String> tags = Arrays.asList("a", "b");
		private Timestamp time = Timestamp.valueOf("2026-12-01 10:00:00");
		private String giftName = "话费券";
	}

	@Test
	void excelIsWrittenAndReadBack(@TempDir Path dir) throws Exception {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", 7);
		row.put("giftName", "流量包");
		Map<String, Object> noId = new LinkedHashMap<String, Object>();
		// A blank id cell still gives a row, so both maps come back as Gifts.
		noId.put("id", "");
		noId.put("giftName", "无编号");
		// The out directory does not exist yet; createExcel makes it and writes the file inside,
		// and readExcel takes the joined path.
		String path = dir.resolve("out").toString();
		ExcelUtil.createExcel(new String[] { "id", "giftName" }, Arrays.asList(row, noId), path, "gifts.xls");
		List<Gift> gifts = ExcelUtil.readExcel(Gift.class, path + "/gifts.xls");
		assertEquals(2, gifts.size());
		assertEquals(7, gifts.get(0).getId());
		assertEquals("流量包", gifts.get(0).getGiftName());
		assertEquals("无编号", gifts.get(1).getGiftName());

		// a bean: its static constant is left out, the list fills two columns, the time is a date;
		// the columns titled 标签 or nothing name no setter and are skipped on reading
		ExcelUtil.createExcel(new String[] { "id", "标签", "", "giftShape", "giftName" }, Arrays.asList(new Row()), path, "beans.xls");
		Gift bean = ExcelUtil.readExcel(Gift.class, path + "/beans.xls").get(0);
		assertEquals(8, bean.getId());
		// The time field lands in the giftShape column and is read back as its day only.
		assertEquals("2026-12-01", bean.getGiftShape());
		assertEquals("话费券", bean.getGiftName());

		// The Object[][] overload writes a null cell as the text null, so reading gives that
		// four-letter string rather than null.
		ExcelUtil.createExcel(new String[] { "id", "giftName" }, new Object[][] { { 1, "a" }, { 2, null } }, path, "old.xls");
		List<Gift> old = ExcelUtil.readExcel(Gift.class, path + "/old.xls");
		assertEquals(2, old.size());
		assertEquals("a", old.get(0).getGiftName());
		assertEquals("null", old.get(1).getGiftName());
	}

	@Test
	void filesAndDirectories(@TempDir Path dir) throws Exception {
		// Paths below are joined with forward slashes, so the temp path is turned into that form
		// first.
		String root = dir.toString().replace(File.separatorChar, '/');
		File nested = FileOperationsUtil.getOrCreateDir(root + "/a/b/c");
		assertTrue(nested.isDirectory());
		// A name without an extension gives null instead of a file.
		assertNull(FileOperationsUtil.getOrCreateFile(root + "/a", "noext"));
		assertTrue(FileOperationsUtil.getOrCreateFile(root + "/a/b", "x.txt").isFile());
		// The missing d directory is created on the way; a bare file name with no directory gives
		// null.
		try (OutputStream os = FileOperationsUtil.getFileOutputStream(root + "/a/d/y.txt")) {
			os.write("hello".getBytes("UTF-8"));
		}
		try (InputStream is = FileOperationsUtil.getInputStream(root + "/a/d", "y.txt")) {
			assertEquals('h', is.read());
		}
		// removeFile deletes the files under the path but keeps the directories, and answers false
		// for a path that does not exist.
		assertTrue(FileOperationsUtil.removeFile(root + "/a"));
		assertTrue(new File(root + "/a").isDirectory());
		assertFalse(new File(root + "/a/d/y.txt").exists());
		assertFalse(new File(root + "/a/b/x.txt").exists());
		assertFalse(FileOperationsUtil.removeFile(root + "/none"));
		assertNull(FileOperationsUtil.getFileOutputStream("y.txt"));
	}

	@Test
	void msgRoundTripsThroughXml() {
		Msg<Date> msg = new Msg<Date>();
		msg.setCode(200);
		msg.setMsg("ok");
		msg.setV(new Date(1700000000000L));
		// With null as the second argument the root element is Msg, and the Date survives to the
		// millisecond.
		String xml = XstreamUtil.obj2Xml(msg, null);
		assertTrue(xml.startsWith("<Msg>"), xml);
		@SuppressWarnings("unchecked")
		Msg<Date> back = (Msg<Date>) XstreamUtil.xml2Object(xml, null);
		assertEquals(200, back.getCode());
		assertEquals("ok", back.getMsg());
		assertEquals(1700000000000L, back.getV().getTime());
	}

	@Test
	void smallLookups() {
		// A carrier code maps to its province name; a province name passes through unchanged.
		assertEquals("CHONGQING", Province.convert("UNICOM_CQ"));
		assertEquals("FUJIAN", Province.convert("FUJIAN"));
		// The prefix is added only when missing, so merging an already merged id gives it back
		// unchanged.
		assertEquals("WX@o1", ParseUnionIDUtil.mergeID("WX", "o1"));
		assertEquals("WX@o1", ParseUnionIDUtil.mergeID("WX", "WX@o1"));
		assertEquals("o1", ParseUnionIDUtil.parseID("WX@o1"));
		assertEquals("重庆微信火眼金睛", ActivityCode.getActivityCodeByCode("WEIXIN"));
		assertNull(ActivityCode.getActivityCodeByCode("NONE"));

		// The parts are in TreeMap code-point order, where upper-case UserId sorts before endTime
		// and startTime.
		String key = LimitKey.everyUserGetOneLimit("u1");
		assertEquals("UserId=u1&endTime=all&startTime=all", key);
		// A part without = (bad) and one with an empty value (x=) are dropped, leaving the three
		// real pairs; unSplitKey joins them in the same order and puts a given prefix in front.
		TreeMap<String, String> parts = ActCommonGiftUtil.splitKey(key + "&bad&x=");
		assertEquals(3, parts.size());
		assertEquals(key, ActCommonGiftUtil.unSplitKey(parts, null));
		assertEquals("a=1&" + key, ActCommonGiftUtil.unSplitKey(parts, "a=1"));
		assertNull(ActCommonGiftUtil.splitKey(""));
		assertEquals(LimitKey.giftAllCountLimit(), LimitKey.getLimitKey("giftAllCountLimit"));
		// The dates are not fixed here, so only their yyyy-MM-dd shape is checked.
		assertTrue(LimitKey.everyDayLimit().matches("UserId=all&endTime=\\d{4}-\\d\\d-\\d\\d&startTime=\\d{4}-\\d\\d-\\d\\d"));

		// The WZS lookups are keyed by gift code; an unknown code gives null.
		assertEquals("10001", WZSUrlUtil.getTid("WJTSLLL"));
		assertEquals("1201", WZSUrlUtil.getSubCode("WJTSLLL"));
		assertEquals("http://127.0.0.1:18080/wzs/sendFlow", WZSUrlUtil.getSendFlowRL("WJTSLLL"));
		assertNull(WZSUrlUtil.getProId("NONE"));
	}

	@Test
	void lotteryIndexFollowsTheRates() {
		// A zero rate must never be drawn; if the two equal rates split the draws evenly, the
		// chance that either gets none of 300 is 2 times 2 to the power -300.
		List<BigDecimal> rates = Arrays.asList(BigDecimal.ZERO, BigDecimal.ONE, BigDecimal.ONE);
		int[] hits = new int[3];
		for (int i = 0; i < 300; i++) {
			hits[LotteryProbabilityUtil.getRandomIndex(rates)]++;
		}
		assertEquals(0, hits[0]);
		assertTrue(hits[1] > 0 && hits[2] > 0);
	}

	@Test
	void logUtilPrefixesTheClass() {
		// System.err is swapped for a buffer and restored in finally, so a failure inside debug
		// cannot leave the stream redirected for later tests.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out));
		try {
			LogUtil.debug(UtilJobsTest.class, "hello");
		} finally {
			System.setErr(err);
		}
		// The line holds the class's full name, the ------> arrow and the message.
		assertTrue(out.toString().contains(UtilJobsTest.class.getName() + "------>hello"));
	}
}
