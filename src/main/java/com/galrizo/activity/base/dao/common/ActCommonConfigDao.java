/*
 * Loads every row of Act_Common_Config into a static map keyed typeCode_key, then answers lookups
 * from that map. loadAllConfig must run before getConfig returns anything. A reload replaces the
 * values seen by every instance.
 */
package com.galrizo.activity.base.dao.common;

import com.galrizo.activity.base.config.ActConfig;
import com.galrizo.activity.base.vo.common.ActCommonConfigVo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * 
 * 活动配置表数据库操作
 *
 */
public class ActCommonConfigDao {

    public static Map<String,String> map = new HashMap<String,String>();
    
    /**
     * 加载所有配置信息，缓存的key为 typeCode_key
     */
    public void loadAllConfig(JDBC.DbHelper dh){
        try {
            // The map is cleared only once the query has answered, so a query that throws
            // SQLException leaves the loaded values in place.
            StringBuilder sql = null;
            // Debug mode reads DebugValue aliased as Value, so both queries yield the same
            // columns.
            if(ActConfig.getGlobalDebug()){
                sql = new StringBuilder("SELECT `Id`,`TypeCode`,`Key`,`DebugValue` Value,`Desc` FROM  Act_Common_Config WHERE 1=1 ");
            }else{
                sql = new StringBuilder("SELECT `Id`,`TypeCode`,`Key`,`Value`,`Desc` FROM  Act_Common_Config WHERE 1=1 ");
            }
            List<SqlParameter> params = new ArrayList<SqlParameter>();
            List<ActCommonConfigVo> list = dh.executeQuery(sql.toString(), params,ActCommonConfigVo.class);
            map.clear();
            for (int i = 0; i < list.size(); i++) {
                ActCommonConfigVo actCommonConfigVo = list.get(i);
                // Key example: TypeCode "A" and Key "b" are stored under "A_b".
                map.put(actCommonConfigVo.getTypeCode() + "_" + actCommonConfigVo.getKey(), actCommonConfigVo.getValue());
            }
        } catch (SQLException e1) {
            // The error is only printed, and the method returns normally.
            e1.printStackTrace();
        }
    }

    public String getConfig(String typeCode,String key) {
        // Null when nothing has been loaded yet or the pair has no row.
        return map.get(typeCode + "_" + key);

    }

}
