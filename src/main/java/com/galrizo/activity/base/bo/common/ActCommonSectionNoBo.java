/*
 * Looks up the number-section record for a mobile number's seven-digit prefix and card type
 * through a JDBC callback.
 */
package com.galrizo.activity.base.bo.common;

import com.galrizo.activity.base.dao.common.ActCommonSectionNoDao;
import com.galrizo.activity.base.vo.common.ActCommonSectionNoVo;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.util.StringUtil;

public class ActCommonSectionNoBo {

    public static ActCommonSectionNoVo findACSNByPhoneNum(String phoneNum,final String cardType) {

        // Empty or non-mobile input returns null without touching the database.
        if (StringUtil.isEmpty(phoneNum) || !StringUtil.isMobileNO(phoneNum)) {
            return null;
        }



        JDBC jdbc = new JDBC();
        // The query uses only the first seven digits of the number.
        final String num = phoneNum.substring(0,7);

        return (ActCommonSectionNoVo)jdbc.execute(new JDBC.MyBack() {
            public Object exe(JDBC.DbHelper dh) throws Exception {

                ActCommonSectionNoDao dao = new ActCommonSectionNoDao();

                return dao.findACSNByPhoneNum(num, cardType,dh);
            }
        });
    }

}
