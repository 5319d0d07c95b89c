/*
 * Saves, updates and looks up WeChat user profiles in Act_Common_UserInfo through a DbHelper that
 * the caller supplies. Every method keys the openid column with
 * ParseUnionIDUtil.mergeID(activityCode, openid), so a lookup finds a row only when given the same
 * activity code and id that were used on insert. Nicknames are URL-encoded as UTF-8 on both insert
 * and update, so stored names are in encoded form and must be decoded when read.
 * decideCurrentWxUserInfo reports whether a row exists for an id and plat, which separates the
 * insert case from the update case.
 */
package com.galrizo.activity.base.dao.wx;

import com.galrizo.activity.base.util.ParseUnionIDUtil;
import com.galrizo.activity.base.vo.common.ActCommonUserInfoVo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.RowSet;

import kkd.common.dao.dbuitl.JDBC.DbHelper;
import kkd.common.dao.dbuitl.SqlParameter;
import kkd.common.logger.LogWriter;
import kkd.common.util.ListUtil;

public class WXUserInfoDao {
	/**
	 * 保存用户信息
	 * 
	 * @param info
	 * @param help
	 * @return
	 * @throws SQLException
	 */
	public boolean addWxUserInfo(ActCommonUserInfoVo info,DbHelper help) throws SQLException {
		StringBuilder sb = new StringBuilder("insert into ");
		sb.append("Act_Common_UserInfo");
		sb.append("(`openid`,`ActivityCode`,`plat`,`nickname`,`sex`,`province`,`city`,`country`,`headimgurl`,`subscribeTime`,`createTime`) ");
		sb.append("values(?,?,?,?,?,?,?,?,?,?,?)");
		List<SqlParameter> list = new ArrayList<SqlParameter>();
		// The merged key, not the raw openid, goes into the openid column; the activity code is
		// also stored in its own column.
		list.add(new SqlParameter(Types.VARCHAR, ParseUnionIDUtil.mergeID(info.getActivityCode(), info.getOpenid())));
		list.add(new SqlParameter(Types.VARCHAR, info.getActivityCode()));
		list.add(new SqlParameter(Types.VARCHAR, info.getPlat()));
		try {
			// URLEncoder turns spaces into '+' and non-ASCII characters into %XX escapes of their
			// UTF-8 bytes, so 'a b' is stored as 'a+b'.
			list.add(new SqlParameter(Types.VARCHAR, URLEncoder.encode(info.getNickname() , "UTF-8")));
		} catch (UnsupportedEncodingException e) {
			LogWriter.debug("nickname编码失败， addWxUserInfo - 昵称：" + info.getNickname());
			e.printStackTrace();
		}
		list.add(new SqlParameter(Types.VARCHAR, info.getSex()));
		list.add(new SqlParameter(Types.VARCHAR, info.getProvince()));
		list.add(new SqlParameter(Types.VARCHAR, info.getCity()));
		list.add(new SqlParameter(Types.VARCHAR, info.getCountry()));
		list.add(new SqlParameter(Types.VARCHAR, info.getHeadimgurl()));
		// subscribeTime is taken from the profile, while createTime is the server's current time.
		list.add(new SqlParameter(Types.TIMESTAMP, info.getSubscribeTime()));
		list.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		int result = help.executeUpdate(sb.toString(), list);
		if (result > 0 )
			return true;
		else 
			return false;
	}
	
	/**
	 * 更新用户信息
	 * 
	 * @param info
	 * @param help
	 * @return
	 * @throws SQLException 
	 */
	public boolean updateWxUserInfo(ActCommonUserInfoVo info,DbHelper help) throws SQLException {
		StringBuilder sb = new StringBuilder("UPDATE ");
		sb.append("Act_Common_UserInfo");
		// Only updateTime, headimgurl, subscribeTime and nickname change; plat, sex and the
		// location columns keep their inserted values.
		sb.append(" SET updateTime=?,headimgurl=?,subscribeTime=?,nickname=? WHERE openid=?");
		List<SqlParameter> list = new ArrayList<SqlParameter>();
		list.add(new SqlParameter(Types.TIMESTAMP, new Date()));
		list.add(new SqlParameter(Types.VARCHAR, info.getHeadimgurl()));
		list.add(new SqlParameter(Types.TIMESTAMP, info.getSubscribeTime()));
		try {
			list.add(new SqlParameter(Types.VARCHAR, URLEncoder.encode(info.getNickname() , "UTF-8")));
		} catch (UnsupportedEncodingException e) {
			LogWriter.debug("nickname编码失败， addWxUserInfo - 昵称：" + info.getNickname());
			e.printStackTrace();
		}
		// The WHERE key is rebuilt the same way as on insert, so info must carry the same activity
		// code; a different code matches no row and the method returns false.
		list.add(new SqlParameter(Types.VARCHAR, ParseUnionIDUtil.mergeID(info.getActivityCode(), info.getOpenid())));
		int result = help.executeUpdate(sb.toString(), list);
		if (result > 0 )
			return true;
		else 
			return false;
	}

	/**
	 * 根据openid查找用户信息
	 * 
	 * @param unionId
	 * @param activityCode
	 * @param help
	 * @return
	 * @throws SQLException 
	 */
	public ActCommonUserInfoVo findCurrentWxUserInfo(String unionId, String activityCode,DbHelper help) throws SQLException {
		StringBuilder sb = new StringBuilder("SELECT * from ");
		sb.append("Act_Common_UserInfo");
		sb.append(" WHERE openid=?");
		List<SqlParameter> list = new ArrayList<SqlParameter>();
		list.add(new SqlParameter(Types.VARCHAR, ParseUnionIDUtil.mergeID(activityCode, unionId)));
	    // executeQuery maps each row to ActCommonUserInfoVo; if several rows share the key, the
	    // first one returned is used.
	    List<ActCommonUserInfoVo> wxList = help.executeQuery(sb.toString(), list,
				ActCommonUserInfoVo.class);
		if (ListUtil.isEmpty(wxList))
			return null;
		return wxList.get(0);
	}
	
	/**
	 * 根据openid 和 plat 查找是否存在用户信息
	 * @param unionId
	 * @param activityCode
	 * @param plat
	 * @param help
	 * @return
	 * @throws SQLException 
	 */
	public boolean decideCurrentWxUserInfo(String unionId, String activityCode, String plat,DbHelper help) throws SQLException {
		StringBuilder sb = new StringBuilder("SELECT ");
		sb.append("count(1) as count from ");
		sb.append("Act_Common_UserInfo");
		sb.append(" WHERE openid=? AND plat=?");
		List<SqlParameter> list = new ArrayList<SqlParameter>();
		list.add(new SqlParameter(Types.VARCHAR, ParseUnionIDUtil.mergeID(activityCode, unionId)));
		list.add(new SqlParameter(Types.VARCHAR, plat));
		// The RowSet form is used because only the count column is needed; a null result or an
		// empty cursor counts as no user.
		RowSet rs = help.executeQuery(sb.toString(), list);
		if (rs == null)
			return false;
		if (rs.next()){
			return rs.getInt("count") > 0;
		}else
			return false;
	}
	
	public static void main(String[] args) {
		try {
			System.out.println(URLEncoder.encode("喃", "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
