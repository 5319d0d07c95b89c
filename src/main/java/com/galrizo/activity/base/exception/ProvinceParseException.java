/*
 * Checked exception for a province that cannot be parsed, built with any mix of message and cause.
 */
package com.galrizo.activity.base.exception;

/**
 * 省份解析异常
 */
public class ProvinceParseException extends Exception {
	/**
	 * Message and cause both stay null.
	 */
	public ProvinceParseException(){
		
	}

	public ProvinceParseException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProvinceParseException(String message) {
		super(message);
	}

	public ProvinceParseException(Throwable cause) {
		super(cause);
	}

	private static final long serialVersionUID = -7364073228325717752L;

}
