/*
 * Reads a backtick-quoted CREATE TABLE script line by line into an AtTableVo and turns it into
 * code text: a ResultSet-to-setter mapping, entity field declarations and SELECT, INSERT and
 * UPDATE statements with ? placeholders. parseDdlToVo has to run first, since each generate method
 * only reads the table's names, column list and key map. Parsing sorts each trimmed line by how it
 * starts. Small string helpers then pull names and comments from between backticks or single
 * quotes, and DataMaping turns each SQL type into a Java type name.
 */
package com.galrizo.activity.base.at;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kkd.common.util.FileUtil;
import kkd.common.util.StringUtil;

public class AutoUtil {

	public static void main(String[] args) {
		demo();
	}

	

	private static void demo() {
		// The name is resolved relative to this class's package on the classpath, so ddl.sql must
		// sit beside the class; getFile gives the path handed to the line reader.
		String fileName = AutoUtil.class.getResource("ddl.sql").getFile();
		 AtTableVo atVo = parseDdlToVo(fileName);
		 StringBuilder data = new StringBuilder();
		 data.append("结果集代码:\r\n");
		 data.append(generateConvertRS(atVo)+"\r\n");
		 //1.实体类名字：生成vo类就像user对应user这个表
		 data.append("实体代码:"+atVo.getComent()+"\r\n");
		 data.append("VO实体名称:"+atVo.getVoName()+"Vo\r\n");
		 data.append("DAO名称:"+atVo.getVoName()+"Dao\r\n");
		 data.append("BO名称:"+atVo.getVoName()+"Bo\r\n");
		 data.append("Servlet名称:"+atVo.getVoName()+"Servlet\r\n");
		 data.append(generateEntityForVo(atVo)+"\r\n");
		 
		 data.append("sql语句\r\n");
		 data.append(generateSelectSql(atVo)+"\r\n");
		 data.append(generateInsertSql(atVo)+"\r\n");
		 data.append(generateUpdateSql(atVo)+"\r\n");
		 
		 // The lines below are a fixed sample snippet, the same for every table.
		 data.append("java 例子:\r\n");
		 data.append("StringBuilder sb = new StringBuilder();\r\n");
		 data.append("sb.append(\"UPDATE \");\r\n");
		 data.append("List<SqlParameter> params = new ArrayList<SqlParameter>();\r\n");
		 data.append("params.add(new SqlParameter(Types.VARCHAR, vo.getMobile()));\r\n");
		 System.out.println(data);
	}



	/**
	 * 生成结果集代码
	 * @param tVo
	 * @return
	 */
	public static String generateConvertRS(AtTableVo tVo) {
		StringBuilder sb = new StringBuilder();
		List<AtColumVo> list = tVo.getColumsList();
		for (int i = 0; i < list.size(); i++) {
			AtColumVo cVo = list.get(i);
			String cName = cVo.getColumName();

			// Each column yields one line; column user_name with field userName and type String
			// gives vo.setUserName((String)rs.getObject("user_name")); and the cast uses the
			// mapped Java type name.
			String setName = "vo.set"
					+ StringUtil.upperFirst(cVo.getFieldName());
			sb.append(setName);
			sb.append("((");
			sb.append(cVo.getType());
			sb.append(")rs.getObject(\"");
			sb.append(cName);
			sb.append("\"));");
			sb.append("\r\n");
		}
		return sb.toString();
	}

	public static String generateUpdateSql(AtTableVo tVo) {
		StringBuilder sb = new StringBuilder();
		sb.append("UPDATE `");
		sb.append(tVo.getTableName());
		sb.append("` SET ");
		Map<String, Boolean> pkMap = tVo.getPkMap();
		List<AtColumVo> list = tVo.getColumsList();
		// The flag puts a comma before each non-key column except the first written. For columns
		// id (key), name and age the result is UPDATE `t` SET `name`=?,`age`=? WHERE 1=1 AND
		// `id`=?, so parameters go in list order for non-key columns and then in key map order.
		Boolean added = false;
		for (int i = 0; i < list.size(); i++) {
			AtColumVo cVo = list.get(i);
			String cName = cVo.getColumName();
			Boolean pk = pkMap.get(cName);
			if(pk == null || pk == false){ //非主键
				if (added == false) {
					added = true;
					sb.append("`");
					sb.append(cVo.getColumName());
					sb.append("`=?");
				}else{
					sb.append(",`");
					sb.append(cVo.getColumName());
					sb.append("`=?");
				}
			}
		}
		// WHERE 1=1 lets every key clause start with AND; with an empty key map only WHERE 1=1
		// remains.
		sb.append(" WHERE 1=1");
		for (Map.Entry<String, Boolean> entry : pkMap.entrySet()) {
			sb.append(" AND `");
			sb.append(entry.getKey());
			sb.append("`=?");
		}
		return sb.toString();
	}

	public static String generateInsertSql(AtTableVo tVo) {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO `");
		sb.append(tVo.getTableName());
		sb.append("`(");
		List<AtColumVo> list = tVo.getColumsList();
		// Column names and placeholders are built in step so their counts match, and the last
		// column gets no comma: three columns give (`a`,`b`,`c`) VALUES(?,?,?).
		StringBuilder values = new StringBuilder();

		for (int i = 0; i < list.size(); i++) {
			AtColumVo cVo = list.get(i);
			sb.append("`");
			sb.append(cVo.getColumName());
			if (list.size() - 1 == i) {
				sb.append("`");
				values.append("?");
			} else {
				sb.append("`,");
				values.append("?,");
			}

		}
		sb.append(") VALUES(");
		sb.append(values.toString() + ")");
		return sb.toString();
	}

	/**
	 * 生成select 字段列表
	 * @param atVo
	 * @return
	 */
	public static String generateSelectSql(AtTableVo atVo) {
		// Yields text such as SELECT `id`,`name` FROM `user` WHERE 1=1 with a trailing space, so
		// callers can append AND conditions directly.
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		List<AtColumVo> list = atVo.getColumsList();
		for (int i = 0; i < list.size(); i++) {
			AtColumVo cVo = list.get(i);
			sb.append("`");
			sb.append(cVo.getColumName());

			if (list.size() - 1 == i) {
				sb.append("`");
			} else {
				sb.append("`,");
			}
		}
		sb.append(" FROM `");
		sb.append(atVo.getTableName());
		sb.append("` WHERE 1=1 ");
		return sb.toString();
	}

	/**
	 * 根据建表语句生成Vo实体类
	 * @param tVo
	 */
	public static String generateEntityForVo(AtTableVo tVo) {
		StringBuilder sb = new StringBuilder();
		
		List<AtColumVo> list = tVo.getColumsList();
		for (int i = 0; i < list.size(); i++) {
			AtColumVo cVo = list.get(i);
			String coment = "";
			if(!StringUtil.isEmpty(cVo.getComent())){
				coment = "//"+cVo.getComent();
			}
			// Fields come out in column order as private Type, a tab, then the name; a // suffix
			// is added only when the column has a comment.
			sb.append("private " + cVo.getType() + "\t" + cVo.getFieldName()
					+ ";"+coment+"\r\n");
		}
		return sb.toString();
	}

	/**
	 * 解析SQL DDL语句
	 */
	public static AtTableVo parseDdlToVo(String fileName) {
		final AtTableVo tvo = new AtTableVo();
		final List<AtColumVo> columsList = new ArrayList<AtColumVo>();
		tvo.setColumsList(columsList);
		
		// The anonymous reader captures tvo and columsList and fills them as lines arrive; tvo is
		// returned once readFileByLines returns.
		FileUtil.readFileByLines(fileName, new FileUtil.FileUtilReader() {
			@Override
			public void read(Object data) {
				String line = ((String) data);
				// parseLine splits on single spaces, so lineData[0] is the backticked column name
				// and lineData[1] the SQL type only when one space separates them, as in `id`
				// int(11) NOT NULL.
				String[] lineData = parseLine(line);
				if (StringUtil.isEmpty(line)) {
					return;
				}
				line = line.trim();
				// The order of checks decides the kind of line: a line starting with a backtick is
				// always a column even if it mentions PRIMARY KEY, and KEY or UNIQUE KEY index
				// lines match none of the tests and are skipped.
				if (isCreateSqlLine(line)) {
					tvo.setVoName(getEnityName(line));
					tvo.setTableName(getTableName(line));
				} else if (isFieldLine(line)) {
					AtColumVo acVo = new AtColumVo();
					acVo.setColumName(getColumName(lineData[0]));
					acVo.setFieldName(getFieldName(lineData[0]));
					acVo.setType(getFieldType(lineData[1]));
					// sqlType keeps the raw token, such as varchar(32), while type holds the
					// mapped Java name.
					acVo.setSqlType(lineData[1]);
					// The comment is read from the text after COMMENT, so "COMMENT 'a b'," gives
					// "a b". Without COMMENT it is "", whatever DEFAULT holds.
					acVo.setComent(line.indexOf(" COMMENT ") == -1 ? "" : getComment(line.substring(line.indexOf(" COMMENT "))));
					columsList.add(acVo);
				}else if(isPrimaryKeyLine(line)){
					// For "PRIMARY KEY (`id`, `uid`) USING BTREE,", the key list "(`id`, `uid`)" is
					// taken from the first '(' to the first ')'.
					setPKs(tvo.getPkMap(),line.substring(line.indexOf("("), line.indexOf(")") + 1));
				}else if(isEndLine(line)){
					// From ") ENGINE=InnoDB COMMENT='user';", the text from COMMENT yields "user".
					tvo.setComent(getComment(line.substring(Math.max(0, line.indexOf("COMMENT")))));
				}
			}
		});
		return tvo;
	}
	
	/**
	 * 从SQL中获得主键
	 * @param sql
	 */
	private static void setPKs(Map<String,Boolean> map,String  sql){
		// Drops the surrounding parentheses, splits on commas and takes each name from between
		// backticks, so (`id`, `uid`) stores id and uid, each mapped to true.
		sql = sql.substring(1, sql.length()-1);
		String[] keys = sql.split(",");
		for(int i =0;i<keys.length;i++){
			map.put(subStr(keys[i], "`"),true);
		}
	}
	/**
	 * 当前行是否为结束行
	 * @param sql
	 * @return
	 */
	private static boolean isEndLine(String sql) {
		// The line must be non-empty, since charAt(0) throws otherwise; the same holds for
		// isFieldLine.
		if(')' == sql.charAt(0)){
			return true;
		}
		return false;
	}

	/**
	 * 判断当前行是否为建表行
	 * 
	 * @param sql
	 * @return
	 */
	private static boolean isCreateSqlLine(String sql) {
		// Matches only when the trimmed line starts with upper-case CREATE TABLE, so lower-case
		// create table is not recognised.
		if (sql.indexOf("CREATE TABLE") == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 当前行是否为字段行
	 * 
	 * @param sql
	 * @return
	 */
	private static boolean isFieldLine(String sql) {
		if('`' == sql.charAt(0)){
			return true;
		}
		return false;
	}

	
	private static boolean isPrimaryKeyLine(String sql) {
		// Unlike the other tests, this one ignores case and finds PRIMARY KEY anywhere in the
		// line.
		sql = sql.trim().toUpperCase();
		if(sql.indexOf("PRIMARY KEY")!=-1){
			return true;
		}
		return false;
	}
	/**
	 * 解析当前行 
	 * @param sql
	 * @return
	 */
	private static String[] parseLine(String sql) {
		sql = sql.trim();
		// Consecutive spaces give empty tokens, because the split is on a single space.
		String[] data = sql.split(" ");
		for(int i=0;i<data.length;i++){
			data[i] = data[i].trim();
		}
		return data;
	}

	/**
	 * 根字段类型加descri 获得JAVA中的Type
	 * 
	 * @param sql
	 */
	private static String getFieldType(String sql) {
		// "varchar(32)" becomes "VARCHAR", which maps to "String". "decimal(10,2)" becomes
		// "DECIMAL", which maps to BigDecimal, and "text," becomes "TEXT". Unlisted types such as
		// JSON return null.
		sql = sql.trim().toUpperCase().replace(",", "");
		int pos = sql.indexOf("(");
		if(pos != -1){
			sql = sql.substring(0,pos);
		}
		String javaType = DataMaping.getSQLType(sql);
		// DATE, TIME, TIMESTAMP and DATETIME map to java.sql type names, and all of them collapse
		// here to the short name Date.
		if(DataMaping.JAVA_TYPE_DATE.equals(javaType) || DataMaping.JAVA_TYPE_SQLDATE.equals(javaType) 
				|| DataMaping.JAVA_TYPE_TIME.equals(javaType) ||  DataMaping.JAVA_TYPE_TIMESTAMP.equals(javaType)){
			return "Date";
		}
		return javaType;
	}

	/**
	 * 获得注释
	 * 
	 * @param sql
	 * @return
	 */
	private static String getComment(String sql) {
		// Returns the text between the first and last single quote, so COMMENT 'a b', gives a b;
		// text with fewer than two quotes gives the empty string.
		sql = sql.trim();
		if (!StringUtil.isEmpty(sql)) {
			return subStr(sql, "'");
		}
		return "";
	}
	/**
	 * 获得父字符串的头尾包含的字符串，
	 * @param data 父字符串
	 * @param key 获得以这个字符为开头和结尾的字符串
	 * @return
	 */
	private static String subStr(String data,String key){
		// Takes the text between the first and last occurrence of key, so `user_name` varchar(32)
		// with a backtick gives user_name. With one or no occurrence it returns the empty string,
		// and with several pairs the inner keys stay, so `db`.`t` gives db`.`t.
		int pos = data.indexOf(key);
		if(pos != -1){
			int endPos = data.lastIndexOf(key,data.length()-1);
			if(endPos != -1 && pos < endPos){
				data = data.substring(pos, endPos+1);
				return data.substring(1, data.length() - 1);
			}
		}
		return "";
	}
	/**
	 * 获得表名字
	 * @param tableName
	 * @return
	 */
	private static String getTableName(String tableName) {
		return subStr(tableName,"`");
	}
	/**
	 * 根据表名字获得实体名字
	 * @param tableName
	 * @return
	 */
	private static String getEnityName(String tableName) {
		// Each underscore part gets an upper-case first letter, so table user_login_log gives
		// UserLoginLog.
		String fieldName = getTableName(tableName);
		String[] f = fieldName.split("_");
		fieldName = "";
		for (int i = 0; i < f.length; i++) {
			fieldName += StringUtil.upperFirst(f[i]);
		}
		return fieldName;
	}

	/**
	 * 获得字段名
	 * @param tableName
	 * @return
	 */
	private static String getColumName(String tableName) {
		return subStr(tableName,"`");
	}
	/**
	 * 根据字段名，获得属性名
	 * @param tableName
	 * @return
	 */
	private static String getFieldName(String tableName) {
		// The first part is lowered and later parts capitalised, so column user_name gives
		// userName and Order_No gives orderNo.
		String fieldName = getColumName(tableName);
		String[] f = fieldName.split("_");
		fieldName = "";
		for (int i = 0; i < f.length; i++) {
			if (i == 0) {
				fieldName += StringUtil.lowerFirst(f[i]);
			} else {
				fieldName += StringUtil.upperFirst(f[i]);
			}
		}
		fieldName = StringUtil.lowerFirst(fieldName);
		return fieldName;
	}

}
