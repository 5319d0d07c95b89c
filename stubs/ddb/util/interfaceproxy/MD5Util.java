package ddb.util.interfaceproxy;

import kkd.common.util.Md5Util;

/**
 * Stand-in for the maker's MD5 helper (not the original): hex MD5 of the UTF-8 text.
 */
public class MD5Util {

	public static String string2MD5(String text) {
		return Md5Util.encode(text);
	}
}
