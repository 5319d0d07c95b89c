/*
 * Declares platform identifiers as plain enum constants, with no fields or methods.
 */
package com.galrizo.activity.base.config.enums;

public enum PlatEnum {
	CHONGQING,
	FUJIAN,
	GUANGDONG,
	SICHUAN,
	TIANJIN,
	YUNNAN,
	KKDIAN,
	WEIXIN,
	SINAWEIBO,
	TENCENTWEIBO
}
