/*
 * Tracks which openids still need their user details fetched, handing each query or insert to
 * ActivityFecthUserInfoDao inside a JDBC.execute callback. The batch insert first reads every
 * stored openid and drops those from the input. It then inserts the rest one by one and reports
 * which inserts took effect.
 */
package com.galrizo.activity.base.bo.wx;

import com.galrizo.activity.base.dao.wx.ActivityFecthUserInfoDao;
import com.galrizo.activity.base.vo.wx.ActFecthUserInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.JDBC.MyBack;
import kkd.common.util.StringUtil;

public class ActivityFecthUserInfoBo {
	ActivityFecthUserInfoDao dao = new ActivityFecthUserInfoDao();
	JDBC jdbc = new JDBC();

	/**
	 * 添加拉取用户详细信息的openid到数据库 - 批量
	 * 
	 * @param list
	 */
	public List<String> insertAFUserInfo(final List<String> list){
		return (List) jdbc.execute(new MyBack() {
			@Override
			public Object exe(DbHelper dh) throws SQLException {
				if (list == null) {
					return new ArrayList<String>();
				}
				List<String> openIdList = dao.getAllAFUserInfo(dh); // 从数据库读出所有数据
				
				//将数据库的已存在值过虑掉
					for (String openId : openIdList){ 
						if (list.contains(openId)){
							list.remove(openId);
					continue; 
					}
					}

				List<String> openids = new ArrayList<String>();
				for (int i = 0; i < list.size(); i++) {
					int count = dao.insertAFUserInfo(list.get(i), dh);
					// Only openids whose insert reported at least one affected row are returned.
					if (count > 0) {
						openids.add(list.get(i));
					}
				}
				return openids;
			}
			
		});
	}

	/**
	 * 添加拉取用户详细信息的openid到数据库 - 单个
	 */
	public boolean insertAFUserInfo(final String openID) {
		return (Boolean) jdbc.execute(new MyBack() {
			@Override
			public Object exe(DbHelper dh) throws SQLException {
				// An empty openid returns false inside the callback without an insert.
				if (StringUtil.isEmpty(openID)) {
					return false;
				}

				int count = dao.insertAFUserInfo(openID, dh);
				return count > 0;
			}
		});
	}

	/**
	 * 获取所有需拉取的用户OpenID
	 */
	public List<String> getAllAFUserInfo() {
		return (List) jdbc.execute(new MyBack() {
			@Override
			public Object exe(DbHelper dh) throws SQLException {
				return dao.getAllAFUserInfo(dh);
			}
		});
	}

	/**
	 * 根据openID获取需拉取的用户记录
	 * 
	 * @param openId
	 */
	public ActFecthUserInfo getAfuserInfoByOpenId(final String openId) {
		return (ActFecthUserInfo) jdbc.execute(new MyBack() {
			@Override
			public Object exe(DbHelper dh) throws SQLException {
				return dao.getAfuserInfoByOpenId(openId, dh);
			}
		});
	}
}
