/*
 * Declares log-level constants, with no fields or methods beyond the names.
 */
package com.galrizo.activity.base.config.enums;

/**
 * 
 * 日志的枚举类类型
 *
 */
public enum LogEnum {
	
	INFO,
	
	DEBUG,
	
	ERROR
}
