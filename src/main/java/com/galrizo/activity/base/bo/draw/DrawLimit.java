package com.galrizo.activity.base.bo.draw;

import com.galrizo.activity.base.vo.draw.ActGiftTo;

import java.sql.SQLException;

import kkd.common.dao.dbuitl.JDBC;

public interface DrawLimit {


	
	/**
	 *updateCount  抽奖之后 修改限制中的计数 如果是无限制则直接返回true就可以 
	 * 例如 
	 * 每个用户限制3次 
	 * 请每个用户先查询自己是否由三次限制
	 * 如果没有插入一条记录 总数加1
	 * 如果有 则更新 总数+1
	 * 每天的限制
	 * 每天的限制同上进行修改。
	 * 奖品总量 入上进行总量的统计、奖品总量是一样的进行统计
	 * @return java.lang.Boolean
	 * @throws SQLException 
	 */
	public Boolean updateCount(JDBC.DbHelper dh ,ActGiftTo to) throws SQLException;
	
	/**
	 * addHis  在限制中 记录用户的抽奖及动画操作记录 比如抽奖、发物料码等等
	 * to 包含了用户 专个的个数流水所需要的约束条件
	 * @return java.lang.Boolean
	 */
	public Boolean addHis(JDBC.DbHelper dh ,ActGiftTo to)throws SQLException;


}
