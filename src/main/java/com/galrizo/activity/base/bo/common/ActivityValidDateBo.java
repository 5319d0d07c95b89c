/*
 * Looks up an activity's valid-date record by name or by code, each through a JDBC callback that
 * runs ActivityValidDateDao, and returns null for empty input.
 */
package com.galrizo.activity.base.bo.common;

import com.galrizo.activity.base.dao.common.ActivityValidDateDao;
import com.galrizo.activity.base.vo.common.ActivityValidDate;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.util.StringUtil;

public class ActivityValidDateBo {

    /**
     * One JDBC instance per Bo object, shared by both query methods.
     */
    JDBC jdbc = new JDBC();

    public ActivityValidDate queryValidDate(String activityName) {
        if (StringUtil.isEmpty(activityName)) {
            return null;
        }

        return (ActivityValidDate) jdbc.execute(new JDBC.MyBack() {
            @Override
            public Object exe(JDBC.DbHelper dh) throws Exception {

                ActivityValidDateDao dao = new ActivityValidDateDao();
                // activityName is read from inside the anonymous class, so it must stay
                // effectively final.
                return dao.queryValidDate(dh, activityName);
            }
        });
    }

    public ActivityValidDate queryValidDateByCode(String activityCode) {
        if (StringUtil.isEmpty(activityCode)) {
            return null;
        }

        return (ActivityValidDate) jdbc.execute(new JDBC.MyBack() {
            @Override
            public Object exe(JDBC.DbHelper dh) throws Exception {

                ActivityValidDateDao dao = new ActivityValidDateDao();
                // Same flow as queryValidDate, keyed by activity code instead of name.
                return dao.queryValidDateByCode(dh, activityCode);
            }
        });
    }

}
