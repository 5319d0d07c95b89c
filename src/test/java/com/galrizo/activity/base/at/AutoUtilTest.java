/*
 * Writes a MySQL CREATE TABLE statement to a temp file and parses it with AutoUtil.parseDdlToVo.
 * The resulting AtTableVo is then passed to each code generator, and the exact text each one
 * produces is checked.
 */
package com.galrizo.activity.base.at;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoUtilTest {

	@Test
	void generatesCodeFromDdl(@TempDir Path dir) throws Exception {
		Path ddl = dir.resolve("ddl.sql");
		// The DDL mixes in a blank line, a KEY line, a two-column PRIMARY KEY and comments that
		// contain spaces. The parser must skip the first three and keep the comments intact.
		Files.write(ddl, ("CREATE TABLE `user_info` (\n"
				+ "  `id` int(11) NOT NULL COMMENT '主键',\n"
				+ "\n"
				+ "  `user_name` varchar(32) DEFAULT 'guest' COMMENT '用户 姓名',\n"
				+ "  `amount` decimal(10,2) DEFAULT NULL,\n"
				+ "  `birth` datetime,\n"
				+ "  `note` longtext DEFAULT 'none',\n"
				+ "  `avatar` varbinary(16) DEFAULT NULL,\n"
				+ "  `app_id` int(11) NOT NULL,\n"
				+ "  KEY `idx_name` (`user_name`),\n"
				+ "  PRIMARY KEY (`id`, `app_id`) USING BTREE\n"
				+ ") ENGINE=InnoDB COMMENT='用户 信息';\n").getBytes(StandardCharsets.UTF_8));

		AtTableVo vo = AutoUtil.parseDdlToVo(ddl.toString());

		assertEquals("user_info", vo.getTableName());
		assertEquals("UserInfo", vo.getVoName());
		assertEquals("用户 信息", vo.getComent());
		// Seven columns, because the blank, KEY and PRIMARY KEY lines are not counted as columns.
		assertEquals(7, vo.getColumsList().size());
		assertTrue(vo.getPkMap().get("id") && vo.getPkMap().get("app_id"));
		assertEquals("SELECT `id`,`user_name`,`amount`,`birth`,`note`,`avatar`,`app_id` FROM `user_info` WHERE 1=1 ",
				AutoUtil.generateSelectSql(vo));
		assertEquals("INSERT INTO `user_info`(`id`,`user_name`,`amount`,`birth`,`note`,`avatar`,`app_id`) VALUES(?,?,?,?,?,?,?)",
				AutoUtil.generateInsertSql(vo));
		String update = AutoUtil.generateUpdateSql(vo);
		// SET lists only the five non-key columns. The order of the two key conditions is not
		// fixed, so they are checked by containment.
		assertTrue(update.startsWith("UPDATE `user_info` SET `user_name`=?,`amount`=?,`birth`=?,`note`=?,`avatar`=? WHERE 1=1 AND `"), update);
		assertTrue(update.contains(" AND `id`=?") && update.contains(" AND `app_id`=?"), update);
		// Traced mapping: int becomes Integer, varchar and longtext become String, decimal becomes
		// java.math.BigDecimal, datetime becomes Date and varbinary becomes byte[]. Snake_case
		// names become camelCase, comments follow //, and each line ends in CRLF.
		assertEquals("private Integer\tid;//主键\r\n"
				+ "private String\tuserName;//用户 姓名\r\n"
				+ "private java.math.BigDecimal\tamount;\r\n"
				+ "private Date\tbirth;\r\n"
				+ "private String\tnote;\r\n"
				+ "private byte[]\tavatar;\r\n"
				+ "private Integer\tappId;\r\n", AutoUtil.generateEntityForVo(vo));
		assertTrue(AutoUtil.generateConvertRS(vo).startsWith(
				"vo.setId((Integer)rs.getObject(\"id\"));\r\nvo.setUserName((String)rs.getObject(\"user_name\"));\r\n"));
	}
}
