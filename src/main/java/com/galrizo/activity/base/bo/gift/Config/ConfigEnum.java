/*
 * Two limit kinds, a daily limit and a gift-total limit, as enum constants.
 */
package com.galrizo.activity.base.bo.gift.Config;

public enum ConfigEnum {
	everyDayLimit,
	giftAllCountLimit;
}
