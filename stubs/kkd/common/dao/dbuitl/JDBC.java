/*
 * Each execute takes a fresh connection from the static provider set by
 * setDefultDataSourceProvider; before that call the provider is null, so execute prints the
 * NullPointerException and answers null. DbHelper binds parameters by position, turning a plain
 * java.util.Date into a Timestamp. It maps each row onto a bean through the one-argument setter
 * whose name matches set plus the column label, ignoring case; null values and unmatched columns
 * are skipped.
 */
package kkd.common.dao.dbuitl;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.RowSet;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Stand-in for the maker's framework class (not the original). execute runs one callback on one
 * connection of the default provider in one transaction: committed at its end, rolled back with
 * the stack trace printed and null answered on an exception.
 */
public class JDBC {
	private static IDataSourceProvider provider;
	private static String providerName;

	public static void setDefultDataSourceProvider(IDataSourceProvider dataSourceProvider, String name) {
		provider = dataSourceProvider;
		providerName = name;
	}

	public interface MyBack {
		Object exe(DbHelper dh) throws Exception;
	}

	public Object execute(MyBack back) {
		Connection conn = null;
		try {
			conn = provider.getConnection(providerName);
			conn.setAutoCommit(false);
			Object result = back.exe(new DbHelper(conn));
			conn.commit();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}
			return null;
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static class DbHelper {
		private final Connection conn;

		DbHelper(Connection conn) {
			this.conn = conn;
		}

		private PreparedStatement prepare(String sql, List<SqlParameter> params, int keys) throws SQLException {
			PreparedStatement ps = conn.prepareStatement(sql, keys);
			for (int i = 0; params != null && i < params.size(); i++) {
				SqlParameter p = params.get(i);
				Object v = p.getValue();
				if (v == null) {
					ps.setNull(i + 1, p.getType());
				} else if (v instanceof Date && !(v instanceof java.sql.Date) && !(v instanceof Timestamp)) {
					ps.setTimestamp(i + 1, new Timestamp(((Date) v).getTime()));
				} else {
					ps.setObject(i + 1, v);
				}
			}
			return ps;
		}

		public <T> List<T> executeQuery(String sql, List<SqlParameter> params, Class<T> cls) throws SQLException {
			List<T> list = new ArrayList<T>();
			try (PreparedStatement ps = prepare(sql, params, Statement.NO_GENERATED_KEYS);
					ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					T bean = cls.newInstance();
					for (int c = 1; c <= md.getColumnCount(); c++) {
						Method setter = findSetter(cls, md.getColumnLabel(c));
						Object value = rs.getObject(c);
						if (setter != null && value != null) {
							setter.invoke(bean, convert(value, setter.getParameterTypes()[0]));
						}
					}
					list.add(bean);
				}
			} catch (ReflectiveOperationException e) {
				throw new SQLException(e);
			}
			return list;
		}

		public Object executeQueryOne(String sql, List<SqlParameter> params, Class<?> cls) throws SQLException {
			List<?> list = executeQuery(sql, params, cls);
			return list.isEmpty() ? null : list.get(0);
		}

		public RowSet executeQuery(String sql, List<SqlParameter> params) throws SQLException {
			try (PreparedStatement ps = prepare(sql, params, Statement.NO_GENERATED_KEYS);
					ResultSet rs = ps.executeQuery()) {
				CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
				crs.populate(rs);
				return crs;
			}
		}

		public int executeUpdate(String sql, List<SqlParameter> params) throws SQLException {
			try (PreparedStatement ps = prepare(sql, params, Statement.NO_GENERATED_KEYS)) {
				return ps.executeUpdate();
			}
		}

		public Integer executeUpdateWithId(String sql, List<SqlParameter> params) throws SQLException {
			try (PreparedStatement ps = prepare(sql, params, Statement.RETURN_GENERATED_KEYS)) {
				ps.executeUpdate();
				ResultSet keys = ps.getGeneratedKeys();
				return keys.next() ? keys.getInt(1) : null;
			}
		}

		public void rollback() throws SQLException {
			conn.rollback();
		}

		private static Method findSetter(Class<?> cls, String column) {
			for (Method m : cls.getMethods()) {
				if (m.getParameterTypes().length == 1 && m.getName().equalsIgnoreCase("set" + column)) {
					return m;
				}
			}
			return null;
		}

		/**
		 * A Number is narrowed or widened to the setter's int, long, double, BigDecimal or String
		 * type; a String target takes toString of any value, and all else passes through
		 * unchanged.
		 */
		private static Object convert(Object value, Class<?> type) {
			if (value instanceof Number) {
				Number n = (Number) value;
				if (type == Integer.class || type == int.class) {
					return n.intValue();
				} else if (type == Long.class || type == long.class) {
					return n.longValue();
				} else if (type == Double.class || type == double.class) {
					return n.doubleValue();
				} else if (type == BigDecimal.class) {
					return new BigDecimal(n.toString());
				} else if (type == String.class) {
					return n.toString();
				}
			} else if (value instanceof Date && type == Date.class) {
				return new Date(((Date) value).getTime());
			} else if (type == String.class) {
				return value.toString();
			}
			return value;
		}
	}
}
