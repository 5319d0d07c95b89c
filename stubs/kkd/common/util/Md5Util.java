package kkd.common.util;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Stand-in for the maker's framework class (not the original): MD5 of the UTF-8 text as 32
 * lower-case hex digits.
 */
public class Md5Util {

	public static String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
