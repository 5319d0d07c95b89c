package ddb.utility.security;

/**
 * Stand-in for the maker's DES helper (not the original): the same DES as
 * ddb.util.pubappaccess.DESHelper.
 */
public class DESHelper {

	public static String encrypt(String key, String text) throws Exception {
		return ddb.util.pubappaccess.DESHelper.encrypt(key, text);
	}
}
