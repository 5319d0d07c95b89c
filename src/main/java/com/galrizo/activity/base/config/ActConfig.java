/*
 * Holds process-wide settings as static members: fixed debug, super-debug, version and key-prefix
 * constants, plus one mutable area value.
 */
package com.galrizo.activity.base.config;

import com.galrizo.activity.base.config.enums.LogEnum;

/**
 * 全局配置参数（无数据库）
 * 
 *
 */
public class ActConfig {
	
	/***当前环境判断
	 * true：测试
	 */
	private static final Boolean Global_Debug = false;

	/*** 全局超级调试参数
	 * 
	 * true：开启
	 * false：关闭
	 */
	private static final Boolean Global_SuperDebug = false;

	/*** 全局地区变量
	 * 
	 */
	private static String Global_Area = null;

	/*** 全局版本处理
	 * 
	 */
	private static final Integer Global_Version = 1;

	/*** 全局日志处理
	 * 
	 */
	private static final LogEnum Global_Log_Level = Global_Debug?LogEnum.DEBUG:LogEnum.INFO;

	/**
	 * 全局数据库数据input key后辍
	 */
	private static final String Global_Debug_Key = "test_";

	public static Integer getGlobalVersion() {
		return Global_Version;
	}

	public static Boolean getGlobalDebug() {
		return Global_Debug;
	}

	/**
	 * Returns null until setGlobal_Area is called; the value is a plain static field shared by
	 * every caller.
	 */
	public static String getGlobal_Area() {
		return Global_Area;
	}

	public static void setGlobal_Area(String global_Area) {
		Global_Area = global_Area;
	}

	/**
	 * Derived from Global_Debug: while that is false this is always INFO, and it is DEBUG only
	 * when that constant is true.
	 */
	public static LogEnum getGlobalLogLevel() {
		return Global_Log_Level;
	}

	public static String getGlobalDebugKey() {
		return Global_Debug_Key;
	}
	
	public static Boolean getGlobalSuperDebug() {
		return Global_SuperDebug;
	}

}
