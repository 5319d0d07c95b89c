package kkd.common.logger;

/**
 * Stand-in for the maker's framework logger (not the original): writes to standard error.
 */
public class LogWriter {

	public static void debug(String msg) {
		System.err.println("[DEBUG] " + msg);
	}

	public static void debug(String msg, Throwable t) {
		debug(msg);
		t.printStackTrace();
	}

	public static void error(String msg, Throwable t) {
		System.err.println("[ERROR] " + msg);
		t.printStackTrace();
	}
}
