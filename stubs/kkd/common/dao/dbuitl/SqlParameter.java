package kkd.common.dao.dbuitl;

/**
 * Stand-in for the maker's framework class (not the original): one bound value of a statement.
 */
public class SqlParameter {
	private int type;
	private Object value;

	public SqlParameter(int type, Object value) {
		this.type = type;
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}
}
