package kkd.common.dao.dbuitl;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the maker's framework type (not the original): hands JDBC its connections.
 */
public interface IDataSourceProvider {
	Connection getConnection(String name) throws SQLException;
}
