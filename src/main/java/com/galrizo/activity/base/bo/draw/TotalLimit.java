/*
 * Applies the overall stock limit for the drawn gift: updateCount hands the gift to
 * ActGiftInfoDao.updateGiftCount, and addHis writes one ActGiftRecordDao row recording which user
 * drew which gift.
 */
package com.galrizo.activity.base.bo.draw;

import com.galrizo.activity.base.dao.draw.ActGiftInfoDao;
import com.galrizo.activity.base.dao.draw.ActGiftRecordDao;
import com.galrizo.activity.base.vo.draw.ActGiftConfigVo;
import com.galrizo.activity.base.vo.draw.ActGiftRecordVo;
import com.galrizo.activity.base.vo.draw.ActGiftTo;

import java.sql.SQLException;
import java.util.Date;

import kkd.common.dao.dbuitl.JDBC;

public class TotalLimit implements DrawLimit {


    private ActGiftInfoDao actGiftInfoDao = new ActGiftInfoDao();

    private ActGiftRecordDao actGiftRecordDao = new ActGiftRecordDao();

    @Override
    public Boolean updateCount(JDBC.DbHelper dh, ActGiftTo to) throws SQLException {
        ActGiftConfigVo giftInfo = to.getActGiftConfigVo();
        // The DAO's boolean decides whether the draw may continue; false makes setGiftLimit roll
        // back.
        return actGiftInfoDao.updateGiftCount(dh, giftInfo);
    }

    @Override
    public Boolean addHis(JDBC.DbHelper dh, ActGiftTo to) throws SQLException {
        ActGiftConfigVo giftInfo = to.getActGiftConfigVo();
        ActGiftRecordVo actGiftRecordVo = new ActGiftRecordVo();
        actGiftRecordVo.setAddTimes(new Date());
        actGiftRecordVo.setGiftId(giftInfo.getGiftId());
        // giftLibId is filled with the same gift id as giftId.
        actGiftRecordVo.setGiftLibId(giftInfo.getGiftId());
        actGiftRecordVo.setGiftName(giftInfo.getGiftName());
        actGiftRecordVo.setGiftType(giftInfo.getGiftType());
        // Lan account and test are stored as empty strings rather than left unset.
        actGiftRecordVo.setLanAccount("");
        actGiftRecordVo.setTest("");
        actGiftRecordVo.setUid(to.getUid());

        // Returns the insert result; false stops the limit loop with a rollback.
        return actGiftRecordDao.insertGiftRecord(dh, actGiftRecordVo);
    }

}
