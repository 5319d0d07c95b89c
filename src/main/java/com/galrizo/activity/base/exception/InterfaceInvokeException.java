/*
 * Checked exception for failed interface calls, built with any mix of message and cause.
 */
package com.galrizo.activity.base.exception;

/**
 * 接口调用异常.
 */
public class InterfaceInvokeException extends Exception {
	/**
	 * Leaves both message and cause null.
	 */
	public InterfaceInvokeException(){
		
	}

	public InterfaceInvokeException(String message, Throwable cause) {
		super(message, cause);
	}

	public InterfaceInvokeException(String message) {
		super(message);
	}

	public InterfaceInvokeException(Throwable cause) {
		super(cause);
	}

	private static final long serialVersionUID = -7364073228325717752L;

}
