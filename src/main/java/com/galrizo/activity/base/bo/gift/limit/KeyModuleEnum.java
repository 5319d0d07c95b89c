/*
 * Module names written on limit rows and matched by LimitKey.getLimitKey to pick a key builder.
 */
package com.galrizo.activity.base.bo.gift.limit;

public enum KeyModuleEnum {
	everyDayLimit, everyuserGetOneLimit, giftAllCountLimit;
}
