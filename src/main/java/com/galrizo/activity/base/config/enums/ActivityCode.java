/*
 * Maps activity codes, which are the names of ActivityCodeEnum constants, to display names. The
 * names live in a static map that is filled on the first lookup. Both methods lock on the class,
 * so filling and reading never interleave.
 */
package com.galrizo.activity.base.config.enums;

import java.util.HashMap;
import java.util.Map;

import kkd.common.util.StringUtil;

/**
 * activitycode与activityname映射关系
 */
public class ActivityCode {

    /**
     * Shared by all callers and returned directly, not copied.
     */
    private static Map<String,String> map = new HashMap<String,String>();

    public static synchronized Map<String,String> getActivityCodes(){
        map.put(ActivityCodeEnum.WEIXIN.toString(),"重庆微信火眼金睛");
        map.put(ActivityCodeEnum.SCWXHYJJ.toString(),"四川微信火眼金睛");
        map.put(ActivityCodeEnum.LightApp.toString(),"四川微信星星点灯");
        map.put(ActivityCodeEnum.WJTSLLL.toString(),"重庆沃家提速登录领流量");
        map.put(ActivityCodeEnum.SCWJTSLLL.toString(),"四川沃家提速登录领流量");
        return map;
    }

    public static synchronized String getActivityCodeByCode(String actCode){
        if(map.isEmpty()){
           getActivityCodes();
        }
        if(StringUtil.isEmpty(actCode)){
            return null;
        }
        return map.get(actCode);
    }
}
