/*
 * Activity codes whose constant names are the lookup keys in ActivityCode.
 */
package com.galrizo.activity.base.config.enums;

/**
 * Description:活动编码枚举
 */
public enum ActivityCodeEnum {

    WEIXIN,
    SCWXHYJJ,
    LightApp,
    WJTSLLL,
    SCWJTSLLL
}
