package kkd.common.util;

import java.util.Random;

/**
 * Stand-in for the maker's framework class (not the original): only the members the project calls.
 */
public class StringUtil {
	private static final String KEY_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
	private static final Random RANDOM = new Random();

	/** True for null or for an object whose text is blank. */
	public static boolean isEmpty(Object obj) {
		return obj == null || obj.toString().trim().length() == 0;
	}

	/** Eleven digits starting with 1 and a second digit from 3 to 9. */
	public static boolean isMobileNO(String mobile) {
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	public static String upperFirst(String s) {
		return isEmpty(s) ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
	}

	public static String lowerFirst(String s) {
		return isEmpty(s) ? s : s.substring(0, 1).toLowerCase() + s.substring(1);
	}

	/** Random lower-case letters and digits of the given length. */
	public static String randomKey(int len) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
		}
		return sb.toString();
	}
}
