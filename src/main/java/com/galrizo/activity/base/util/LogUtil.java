package com.galrizo.activity.base.util;

import kkd.common.logger.LogWriter;

/**
 * 
 * 描述：扩展原框架日志功能
 * 
 *
 */
public class LogUtil extends LogWriter {

	
	/**
	 * 
	 * 描述：输出带类名前缀的调试日志及异常
	 * @param cls
	 * @param msg
	 * @param e
	 */
	public static void debug(Class<?> cls, String msg, Throwable e) {
		// Messages look like "com.x.Foo------>msg".
		debug (getName(cls, msg), e);
	}

	/**
	 * 
	 * 描述：输出带类名前缀的调试日志
	 * @param cls
	 * @param msg
	 */
	public static void debug(Class<?> cls, String msg) {

		debug(getName(cls, msg));
	}
	
	/**
	 * 
	 * 
	 * 描述：拼接类名与日志内容
	 * @param cls
	 * @param msg
	 * @return String
	 */
	private static String getName(Class<?> cls, String msg) {
		return cls.getName() + "------>" + msg;
	}

	// thread[1] 为调用者所在的位置
	public static void debug(StackTraceElement[] thread, String msg){
		// thread needs at least two elements. Output looks like "com.x.Foo.bar:42------>msg".
		StackTraceElement caller = thread[1];
		debug(caller.getClassName()+"."+caller.getMethodName()+":"
				+caller.getLineNumber()+"------>"+msg);
	}
	
	
	
	public static void debug(StackTraceElement[] thread, String msg,Throwable t){
		StackTraceElement caller = thread[1];
		debug(caller.getClassName()+"."+caller.getMethodName()+":"
				+caller.getLineNumber()+"------>"+msg,t);
	}
	
}
