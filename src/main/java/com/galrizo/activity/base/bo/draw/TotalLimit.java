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
        Boolean flag = false;
        ActGiftConfigVo figInfo = to.getActGiftConfigVo();
        flag = actGiftInfoDao.updateGiftCount(dh, figInfo);
        return flag;
    }

    @Override
    public Boolean addHis(JDBC.DbHelper dh, ActGiftTo to) throws SQLException {
        ActGiftConfigVo figInfo = to.getActGiftConfigVo();
        ActGiftRecordVo actGiftRecordVo = new ActGiftRecordVo();
        actGiftRecordVo.setAddTimes(new Date());
        actGiftRecordVo.setGiftId(figInfo.getGiftId());
        actGiftRecordVo.setGiftLibId(figInfo.getGiftId());
        actGiftRecordVo.setGiftName(figInfo.getGiftName());
        actGiftRecordVo.setGiftType(figInfo.getGiftType());
        actGiftRecordVo.setLanAccount("");
        actGiftRecordVo.setTest("");
        Integer uid = to.getUid();
        actGiftRecordVo.setUid(uid);

        return actGiftRecordDao.insertGiftRecord(dh, actGiftRecordVo);
    }

}
