/*
 * Keeps per-activity WeChat user records in step with WXUserInfoDao, each method running its DAO
 * work through a JDBC.execute callback. syncWXUserInfo is an upsert: it checks for an existing row
 * by openid, activity code and platform. It then updates or adds within the same callback, so both
 * steps share one DbHelper.
 */
package com.galrizo.activity.base.bo.wx;

import com.galrizo.activity.base.dao.wx.WXUserInfoDao;
import com.galrizo.activity.base.vo.common.ActCommonUserInfoVo;

import java.sql.SQLException;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.JDBC.MyBack;
import kkd.common.util.StringUtil;

public class WXUserInfoBo {

	WXUserInfoDao dao = new WXUserInfoDao();
	JDBC jdbc = new JDBC();
	
	public boolean syncWXUserInfo(final ActCommonUserInfoVo info){
		return (Boolean)jdbc.execute(new MyBack(){
			@Override
			public Object exe(DbHelper help) throws SQLException {
				boolean isExists = dao.decideCurrentWxUserInfo(info.getOpenid(), info.getActivityCode(), info.getPlat(), help);
				if (isExists) {
					return dao.updateWxUserInfo(info, help);
				}else{
					return dao.addWxUserInfo(info, help);
				}
			}
		});
	}
	
	public ActCommonUserInfoVo getUserInfoByOpenId(final String openID, final String activityCode){
		return (ActCommonUserInfoVo) jdbc.execute(new MyBack() {
			
			@Override
			public Object exe(DbHelper dh) throws SQLException {
				// An empty openid returns null with no query; otherwise the lookup uses openid and
				// activity code only, not platform.
				if (StringUtil.isEmpty(openID)) {
					return null;
				}
				return dao.findCurrentWxUserInfo(openID, activityCode, dh);
			}
		});
	}
	
	public boolean decideCurrentWxUserInfo(final String opendId, final String activityCode, final String plat){
		// Any empty key returns false before a callback is created, so callers cannot tell a
		// missing key from an absent row.
		if (StringUtil.isEmpty(opendId) || StringUtil.isEmpty(activityCode) || StringUtil.isEmpty(plat)) {
			return false;
		}
		return (Boolean) jdbc.execute(new MyBack() {	
			@Override
			public Object exe(DbHelper dh) throws Exception {
				return dao.decideCurrentWxUserInfo(opendId, activityCode, plat, dh);
			}
		});
	}
	
	public boolean addWxUserInfo(final ActCommonUserInfoVo info){
		
		return (Boolean) jdbc.execute(new MyBack() {
			
			@Override
			public Object exe(DbHelper help) throws SQLException {
				return dao.addWxUserInfo(info, help);
			}
		});
	}
	
	public boolean updateWxUserInfo(final ActCommonUserInfoVo info){
		return (Boolean) jdbc.execute(new MyBack() {	
			@Override
			public Object exe(DbHelper help) throws SQLException {
				return dao.updateWxUserInfo(info, help);
			}
		});
	}
}
