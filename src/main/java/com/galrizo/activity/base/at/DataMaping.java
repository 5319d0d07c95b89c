/*
 * Maps SQL column type names to Java type names for the code generator. A static block fills one
 * private HashMap at class load by calling the do methods, each of which points a group of SQL
 * type names at one Java type. getSQLType then looks names up exactly as given. The 24 keys put by
 * the do methods are all distinct, so their call order changes nothing.
 */
package com.galrizo.activity.base.at;

import java.util.HashMap;
import java.util.Map;

public class DataMaping {
	// SQL type
	/**
	 * Java.lang.String
	 */
	public final static String SQL_TYPE_CHAR = "CHAR";
	/**
	 * Java.lang.String
	 */
	public final static String SQL_TYPE_VARCHAR = "VARCHAR";
	/**
	 * Java.lang.String
	 */
	public final static String SQL_TYPE_LONGVARCHAR = "LONGVARCHAR";
	/**
	 * Java.lang.String
	 */
	public final static String SQL_TYPE_TEXT = "TEXT";
	/**
	 * Java.lang.String
	 */
	public final static String SQL_TYPE_MEDIUMTEXT = "MEDIUMTEXT";
	/**
	 * Java.lang.String
	 */
	public final static String SQL_TYPE_LONGTEXT = "LONGTEXT";
	/**
	 * Java.math.BigDecimal
	 */
	public final static String SQL_TYPE_NUMERIC = "NUMERIC";
	/**
	 * java.math.BigDecimal
	 */
	public final static String SQL_TYPE_DECIMAL = "DECIMAL";
	/**
	 * java.lang.Boolean
	 */
	public final static String SQL_TYPE_BIT = "BIT";
	/**
	 * java.lang.Byte
	 */
	public final static String SQL_TYPE_TINYINT = "TINYINT";
	/**
	 * java.lang.Short
	 */
	public final static String SQL_TYPE_SMALLINT = "SMALLINT";
	/**
	 * java.lang.Integer
	 */
	public final static String SQL_TYPE_INTEGER = "INTEGER";
	/**
	 * java.lang.Integer
	 */
	public final static String SQL_TYPE_INT = "INT";
	/**
	 * java.lang.Long
	 */
	public final static String SQL_TYPE_BIGINT = "BIGINT";
	/**
	 * java.lang.Float
	 */
	public final static String SQL_TYPE_REAL = "REAL";
	/**
	 * java.lang.Double
	 */
	public final static String SQL_TYPE_FLOAT = "FLOAT";
	/**
	 * java.lang.Double
	 */
	public final static String SQL_TYPE_DOUBLE = "DOUBLE";
	/**
	 * byte[]
	 */
	public final static String SQL_TYPE_BINARY = "BINARY";
	/**
	 * byte[]
	 */
	public final static String SQL_TYPE_VARBINARY = "VARBINARY";
	/**
	 * byte[]
	 */
	public final static String SQL_TYPE_LONGVARBINARY = "LONGVARBINARY";
	/**
	 * java.sql.Date
	 */
	public final static String SQL_TYPE_DATE = "DATE";
	/**
	 * java.sql.Time
	 */
	public final static String SQL_TYPE_TIME = "TIME";
	/**
	 * java.sql.Timestamp
	 */
	public final static String SQL_TYPE_TIMESTAMP = "TIMESTAMP";
	/**
	 * java.sql.Timestamp
	 */
	public final static String SQL_TYPE_DATETIME = "DATETIME";
	// Java Type
	public final static String JAVA_TYPE_INTEGER = "Integer"; 
	/**
	 * Java types from java.lang use short names, while date, time and decimal types are fully
	 * qualified; AutoUtil shortens the date and time names to Date but emits java.math.BigDecimal
	 * as it stands.
	 */
	public final static String JAVA_TYPE_STRING = "String";
	public final static String JAVA_TYPE_DOUBLE= "Double";
	/**
	 * None of the do methods maps a key to this value; only AutoUtil's date check compares against
	 * it.
	 */
	public final static String JAVA_TYPE_DATE = "java.util.Date";
	public final static String JAVA_TYPE_SQLDATE = "java.sql.Date";
	public final static String JAVA_TYPE_TIME = "java.sql.Time";
	public final static String JAVA_TYPE_TIMESTAMP = "java.sql.Timestamp";
	public final static String JAVA_TYPE_BIGDECIMAL = "java.math.BigDecimal";
	public final static String JAVA_TYPE_BOOLEAN = "Boolean";
	public final static String JAVA_TYPE_BYTE = "Byte";
	public final static String JAVA_TYPE_SHORT = "Short";
	public final static String JAVA_TYPE_LONG = "Long";
	public final static String JAVA_TYPE_FLOAT = "Float";
	public final static String JAVA_TYPE_BYTES = "byte[]";
	/**
	 * Keys are upper-case SQL type names without length or precision, such as VARCHAR or DECIMAL.
	 */
	private static Map<String,String> map = new HashMap<String,String>();
	
	static{
		doString();
		doBigDecimal();
		doBoolean();
		doByte();
		doShort();
		doLong();
		doInteger();
		doFloat();
		doDouble();
		doBytes();
		doSQLDate();
		doTime();
		doTimestamp();
	}
	/**
	 * Returns the Java type for an SQL type, so getSQLType("VARCHAR") gives String; the lookup is
	 * case-sensitive, so varchar or an unlisted type such as JSON gives null.
	 */
	public static String  getSQLType(String key){
		return map.get(key);
	}
	
	
	public static void main(String[] args) {

	}
	
	/**
	 * All six text types, CHAR through LONGTEXT, become String.
	 */
	public static void doString(){
		map.put(SQL_TYPE_CHAR, JAVA_TYPE_STRING);
		map.put(SQL_TYPE_VARCHAR, JAVA_TYPE_STRING);
		map.put(SQL_TYPE_LONGVARCHAR, JAVA_TYPE_STRING);
		map.put(SQL_TYPE_TEXT, JAVA_TYPE_STRING);
		map.put(SQL_TYPE_MEDIUMTEXT, JAVA_TYPE_STRING);
		map.put(SQL_TYPE_LONGTEXT, JAVA_TYPE_STRING);
	}
	/**
	 * NUMERIC and DECIMAL become java.math.BigDecimal whatever their precision, because
	 * getFieldType drops everything from the ( onward before the lookup.
	 */
	public static void doBigDecimal(){
		map.put(SQL_TYPE_NUMERIC, JAVA_TYPE_BIGDECIMAL);
		map.put(SQL_TYPE_DECIMAL, JAVA_TYPE_BIGDECIMAL);
	}
	public static void doBoolean(){
		map.put(SQL_TYPE_BIT, JAVA_TYPE_BOOLEAN);
	}
	public static void doByte(){
		map.put(SQL_TYPE_TINYINT, JAVA_TYPE_BYTE);
	}
	public static void doShort(){
		map.put(SQL_TYPE_SMALLINT, JAVA_TYPE_SHORT);
	}
	public static void doLong(){
		map.put(SQL_TYPE_BIGINT, JAVA_TYPE_LONG);
	}
	public static void doInteger(){
		map.put(SQL_TYPE_INTEGER, JAVA_TYPE_INTEGER);
		map.put(SQL_TYPE_INT, JAVA_TYPE_INTEGER);
	}
	/**
	 * SQL REAL maps to Float, while SQL FLOAT maps to Double in doDouble.
	 */
	public static void doFloat(){
		map.put(SQL_TYPE_REAL, JAVA_TYPE_FLOAT);
	}
	
	public static void doDouble(){
		map.put(SQL_TYPE_FLOAT, JAVA_TYPE_DOUBLE);
		map.put(SQL_TYPE_DOUBLE, JAVA_TYPE_DOUBLE);
	}
	/**
	 * The three binary types map to byte[].
	 */
	public static void doBytes(){
		map.put(SQL_TYPE_BINARY, JAVA_TYPE_BYTES);
		map.put(SQL_TYPE_VARBINARY, JAVA_TYPE_BYTES);
		map.put(SQL_TYPE_LONGVARBINARY, JAVA_TYPE_BYTES);
	}
	/**
	 * DATE, TIME and TIMESTAMP or DATETIME map to separate java.sql classes here, though AutoUtil
	 * later treats all of them as Date.
	 */
	public static void doSQLDate(){
		map.put(SQL_TYPE_DATE, JAVA_TYPE_SQLDATE);
	}
	public static void doTime(){
		map.put(SQL_TYPE_TIME, JAVA_TYPE_TIME);
	}
	/**
	 * DATETIME shares java.sql.Timestamp with TIMESTAMP.
	 */
	public static void doTimestamp(){
		map.put(SQL_TYPE_TIMESTAMP, JAVA_TYPE_TIMESTAMP);
		map.put(SQL_TYPE_DATETIME, JAVA_TYPE_TIMESTAMP);
	}
	
	
	
}
