/*
 * Serves config values by type code and key from ActCommonConfigDao, reloading the whole config
 * from the database when nothing has been loaded yet or the last load is older than updateMin
 * minutes. The static lastUpdate timestamp is shared by every caller, and both reload and lookup
 * run while holding the lock on ActCommonConfigDao.map.
 */
package com.galrizo.activity.base.bo.common;

import com.galrizo.activity.base.dao.common.ActCommonConfigDao;

import kkd.common.dao.dbuitl.JDBC;

public class ActCommonConfigBo {


    public static Integer updateMin = 5;


    public static Long lastUpdate = 0l;


    /**
     * Loads everything but leaves lastUpdate unchanged, so while it is still 0 the next getConfig
     * reloads again.
     */
    public static void loadAllConfig() {

        JDBC jdbc = new JDBC();

        jdbc.execute(new JDBC.MyBack() {
            public Object exe(JDBC.DbHelper dh) throws Exception {

                ActCommonConfigDao actCommonConfigDao = new ActCommonConfigDao();

                actCommonConfigDao.loadAllConfig(dh);

                return null;
            }
        });

    }



    /**
     * 获取 类型 key
     */
    public static String getConfig(final String typeCode, final String key) {



        final ActCommonConfigDao actCommonConfigDao = new ActCommonConfigDao();


        // Measured before taking the lock; with updateMin at 5 the threshold is 5 * 1000 * 60 =
        // 300000 ms.
        long sinceUpdate = System.currentTimeMillis() - lastUpdate;

        synchronized(ActCommonConfigDao.map){

            if(lastUpdate == 0 || sinceUpdate > updateMin * 1000 * 60){

                JDBC jdbc = new JDBC();

                return (String)jdbc.execute(new JDBC.MyBack() {
                    public Object exe(JDBC.DbHelper dh) throws Exception {

                         actCommonConfigDao.loadAllConfig(dh);

                        // Stamped only after loadAllConfig returns inside the callback.
                        lastUpdate = System.currentTimeMillis();

                        return actCommonConfigDao.getConfig(typeCode, key);
                    }
                });
            }else{
                return actCommonConfigDao.getConfig(typeCode, key);
            }
        }
    }

}
