package kkd.common.entity;

/**
 * Stand-in for the maker's framework class (not the original): a code, a message and a value.
 */
public class Msg<T> {
	private int code;
	private String msg;
	private T v;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getV() {
		return v;
	}

	public void setV(T v) {
		this.v = v;
	}
}
