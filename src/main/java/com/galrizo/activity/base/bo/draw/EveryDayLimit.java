/*
 * Counts wins of the drawn gift per calendar day in one ActGiftLimitDao row per day and gift,
 * inserting the day's row on the first win and updating it on later ones.
 */
package com.galrizo.activity.base.bo.draw;

import com.galrizo.activity.base.dao.draw.ActGiftLimitDao;
import com.galrizo.activity.base.vo.draw.ActGiftConfigVo;
import com.galrizo.activity.base.vo.draw.ActGiftLimitVo;
import com.galrizo.activity.base.vo.draw.ActGiftTo;

import java.sql.SQLException;
import java.util.Date;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.util.DateUtil;

public class EveryDayLimit implements DrawLimit {

	private ActGiftLimitDao actGiftLimitDao = new ActGiftLimitDao();

	@Override
	public Boolean updateCount(JDBC.DbHelper dh, ActGiftTo to) throws SQLException {
		Boolean flag = false;
		ActGiftConfigVo giftInfo = to.getActGiftConfigVo();

		// An everyDayLimit of -1 means no daily limit, so no row is read or written.
		if (giftInfo.getEveryDayLimit().intValue() == -1) {
			return true;
		}

		// Row id is the current date formatted yyyy-MM-dd, a dash, then the gift id, so each day
		// starts a fresh row.
		String id = DateUtil.format(new Date(), "yyyy-MM-dd");
		id += "-" + giftInfo.getGiftId();

		ActGiftLimitVo actGiftLimitVo = actGiftLimitDao.getGiftLimit(dh, id);
		// No row yet today: insert one holding the gift's daily limit; otherwise update the
		// existing row.
		if (actGiftLimitVo == null) {
			ActGiftLimitVo newActGiftLimitVo = new ActGiftLimitVo();
			newActGiftLimitVo.setId(id);
			newActGiftLimitVo.setGiftId(giftInfo.getGiftId());
			newActGiftLimitVo.setEveryDayLimit(giftInfo.getEveryDayLimit());
			newActGiftLimitVo.setAddTimes(new Date());
			flag = actGiftLimitDao.insertLimit(dh, newActGiftLimitVo);
			if (flag) {
				return true;
			}
		} else {
			flag = actGiftLimitDao.updateLimit(dh, actGiftLimitVo);
			if (flag) {
				return true;
			}
		}
		// Returns the DAO result, false when the insert or update did not succeed.
		return flag;
	}

	@Override
	public Boolean addHis(JDBC.DbHelper dh, ActGiftTo to) throws SQLException {
		// Always true, adding no history for this limit.
		return true; // 当天的次数已由 updateCount 记入 Act_Gift_Limit
	}

}
