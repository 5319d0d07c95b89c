/*
 * On class initialization, sets the default configuration from the global debug key and registers
 * the singleton data source provider as the default.
 */
package com.galrizo.activity.base.util;

import com.galrizo.activity.base.config.ActConfig;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.util.ConfigUtil;

/**
 * 初始化默认配置和默认数据源提供者
 */
public class DataSourceProvider {
	static{
		ConfigUtil.setDefaultConfig(ActConfig.getGlobalDebugKey() + "config");
		JDBC.setDefultDataSourceProvider(
				DDBActivtyDataSourceProviderImpl.getInstance(),
				"test");
	}
}
