/*
 * Checks an activity's validity record. When the activity is blocked, it writes code -4 and a user
 * message into msg; an open activity leaves msg untouched, so callers read it afterwards.
 */
package com.galrizo.activity.base.util;

import com.galrizo.activity.base.bo.common.ActivityValidDateBo;
import com.galrizo.activity.base.vo.common.ActivityValidDate;

import java.util.Date;

import kkd.common.entity.Msg;

public class ValidateProgram {

	public static void validate(String actCode, Msg<?> msg) {
		ActivityValidDateBo avdBo = new ActivityValidDateBo();
		ActivityValidDate avDate = avdBo.queryValidDateByCode(actCode);
		
		if(avDate == null)
		{
			msg.setCode(-4);
			msg.setMsg("系统正在维护， 请稍候在试。。。.");
			return ;
		}
		
		Date currentDate = new Date();
		// The start date is tested before the open flag, so an activity that has not started shows
		// the "coming soon" text even when it is closed.
		if(avDate.getStartDate().after(currentDate)) {
			msg.setCode(-4);
			msg.setMsg("系统马上开放， 敬请期待！");
			return ;
		}
		
		if(avDate.getOpen() == 0) {
			msg.setCode(-4);
			msg.setMsg(avDate.getContent());
			return ;
		}
	}
}
