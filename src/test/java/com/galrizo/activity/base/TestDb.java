package com.galrizo.activity.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.RowSet;

import kkd.common.dao.dbuitl.JDBC;
import kkd.common.dao.dbuitl.SqlParameter;

/**
 * Loads DataSourceProvider as a web app does at start, and runs the tests' own set-up and check SQL.
 */
public final class TestDb {
	static {
		try {
			Class.forName("com.galrizo.activity.base.util.DataSourceProvider");
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private TestDb() {
	}

	public static void init() {
	}

	private static List<SqlParameter> params(Object... values) {
		List<SqlParameter> list = new ArrayList<SqlParameter>();
		for (Object v : values) {
			list.add(new SqlParameter(Types.OTHER, v));
		}
		return list;
	}

	public static void update(final String sql, final Object... values) {
		new JDBC().execute(dh -> dh.executeUpdate(sql, params(values)));
	}

	/** The first column of the first row, or null. */
	public static Object one(final String sql, final Object... values) {
		return new JDBC().execute(dh -> {
			RowSet rs = dh.executeQuery(sql, params(values));
			return rs.next() ? rs.getObject(1) : null;
		});
	}
}
