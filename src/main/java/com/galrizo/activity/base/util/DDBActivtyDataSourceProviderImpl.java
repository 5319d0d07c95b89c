/*
 * Hands out JDBC connections for a named data source through one shared instance, reading the url,
 * user and password from config keys built from that name.
 */
package com.galrizo.activity.base.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import kkd.common.dao.dbuitl.IDataSourceProvider;
import kkd.common.util.ConfigUtil;

/**
 * 活动数据源: 连接参数取自 DataSourceProvider 指定的配置文件 (NAME.db.url, NAME.db.user, NAME.db.password)
 */
public class DDBActivtyDataSourceProviderImpl implements IDataSourceProvider {

	private static final DDBActivtyDataSourceProviderImpl INSTANCE = new DDBActivtyDataSourceProviderImpl();

	public static DDBActivtyDataSourceProviderImpl getInstance() {
		return INSTANCE;
	}

	/**
	 * For the name "act" it reads act.db.url, act.db.user and act.db.password. Each call opens a
	 * new connection through DriverManager, and the caller must close it.
	 */
	public Connection getConnection(String name) throws SQLException {
		return DriverManager.getConnection(ConfigUtil.getValue(name + ".db.url"),
				ConfigUtil.getValue(name + ".db.user"), ConfigUtil.getValue(name + ".db.password"));
	}
}
