/*
 * Runs one lottery draw in a fixed order on a shared DbHelper: load the activity's gifts, pick one
 * by win rate, apply every DrawLimit attached to the ActGiftTo, then deliver the gift. The
 * ActGiftTo carries input and output alike: it supplies the activity code, user and limits, and
 * receives the chosen gift and the default-gift list. Any failed limit or delivery rolls back and
 * returns null, and subclasses may override any step.
 */
package com.galrizo.activity.base.bo.draw;

import com.galrizo.activity.base.bo.thirdInterface.ExchangeGiftInvoker;
import com.galrizo.activity.base.dao.draw.ActGiftInfoDao;
import com.galrizo.activity.base.util.LotteryProbabilityUtil;
import com.galrizo.activity.base.vo.draw.ActGiftConfigVo;
import com.galrizo.activity.base.vo.draw.ActGiftTo;
import com.galrizo.activity.base.vo.thirdInterface.Gift;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC;

/**
 * 限制是、设计如下
 * 一  BaseLuckDrawBo  控制   getGiftList（获取奖品列表）   draw （抽奖获取最终结果）   setGiftLimit
 *                                             sendGift   (抽取到奖品后的默认处理、各个自活动有自己定制的处理 继承重写)
 * 二 DrawLimit  限制   1 每天 （每个奖品）
 *                                      2 每个用户 （每个奖品）
 *                                      3 奖品总量（奖品总量）
 * <p>
 * getGiftList(List<ActGiftConfigVo>) 获取奖品列表
 * draw（List<ActGiftConfigVo >） 根据抽奖得到的奖品列表，调用抽奖算法得到当前抽到的奖品
 * setGiftLimit 根据每个限制（DrawLimit）保存数据
 * sendGift   (抽取到奖品后的默认处理、各个自活动有自己定制的处理 继承重写)
 */
public class BaseLuckDrawBo {

    private ActGiftInfoDao actGiftInfoDao = new ActGiftInfoDao();

    public ActGiftTo drawStart(JDBC.DbHelper dh, ActGiftTo actGiftTo) throws SQLException {

        // The draw relies on this list order, because the index it picks is looked up in the same
        // list.
        List<ActGiftConfigVo> giftList = getGiftList(dh, actGiftTo);

        draw(giftList, actGiftTo);

        // setGiftLimit already rolls back before returning false, so no second rollback is needed
        // here.
        if (!setGiftLimit(dh, actGiftTo)) {
            return null;
        }

        boolean result = sendGift(dh, actGiftTo);

        if (result) {
            return actGiftTo;
        } else {
            // Delivery failed after the limits were written, so those writes are undone.
            dh.rollback();
            return null;
        }
    }

    /**
     * getGiftList(List<ActGiftConfigVo>) 获取奖品列表
     */
    public List<ActGiftConfigVo> getGiftList(JDBC.DbHelper dh, ActGiftTo actGiftTo) throws SQLException {
        return actGiftInfoDao.getGiftList(dh, actGiftTo.getActCode());
    }

    /**
     * draw（List<ActGiftConfigVo >） 根据抽奖得到的奖品列表，调用抽奖算法得到当前抽到的奖品 ActGiftTo 保存 ActGiftConfigVo,默认时 保存默认列表
     */
    public void draw(List<ActGiftConfigVo> giftList, ActGiftTo actGiftTo) {
        // rates stays parallel to giftList: rates[i] is the win rate of giftList[i].
        List<BigDecimal> rates = new ArrayList<BigDecimal>();
        List<ActGiftConfigVo> defaultGiftList = new ArrayList<ActGiftConfigVo>();
        for (int i = 0; i < giftList.size(); i++) {
            ActGiftConfigVo giftInfo = giftList.get(i);
            // Only a defalutGift value of exactly 1 marks a default gift; null or any other value
            // does not.
            if (giftInfo.getDefalutGift() != null && giftInfo.getDefalutGift().intValue() == 1) {
                defaultGiftList.add(giftInfo);
            }
            rates.add(giftInfo.getWinRate());
        }
        // The returned index selects the gift from giftList.
        int pos = LotteryProbabilityUtil.getRandomIndex(rates);
        actGiftTo.setActGiftConfigVo(giftList.get(pos));
        actGiftTo.setDefalutList(defaultGiftList);
    }

    /**
     * setGiftLimit 根据每个限制（DrawLimit）保存数据
     */
    public Boolean setGiftLimit(JDBC.DbHelper dh, ActGiftTo to) throws SQLException {
        Boolean flag = true;
        List<DrawLimit> list = to.getLimit();
        // A null or empty limit list leaves flag true, so the draw goes on unlimited.
        for (int i = 0; list != null && i < list.size(); i++) {
            DrawLimit limit = list.get(i);
            // For each limit, updateCount runs before addHis, and the first false from either
            // stops the loop with a rollback.
            flag = limit.updateCount(dh, to);
            if (!flag) {
                dh.rollback();
                break;
            }
            flag = limit.addHis(dh, to);
            if (!flag) {
                dh.rollback();
                break;
            }
        }
        return flag;
    }

    /**
     * sendGift   (抽取到奖品后的默认处理、各个自活动有自己定制的处理 继承重写)
     */
    public Boolean sendGift(JDBC.DbHelper dh, ActGiftTo to) {

        // Returns true only when the gift lookup finds a gift and exchangeGift reports success;
        // exceptions from either call are printed and end in false.
        Boolean flag = false;
        ActGiftConfigVo giftInfo = to.getActGiftConfigVo();

        Integer uid = to.getUid();
        String lan = to.getLan();

        ExchangeGiftInvoker exchangeGiftInvoker = new ExchangeGiftInvoker(to.getUseName());

        Gift gift = null;
        try {
            // A lookup exception leaves gift null, which skips the exchange below.
            gift = exchangeGiftInvoker.getSingleGiftInfo(giftInfo.getGiftName(), giftInfo.getActCode(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (gift != null) {
                flag = exchangeGiftInvoker.exchangeGift(uid, gift.getId(), lan, giftInfo.getGiftTypeValue());
                if (flag) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
