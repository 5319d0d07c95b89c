package DDB.Util;

import ddb.util.pubappaccess.DESHelper;

/**
 * Stand-in for the maker's gift-service helper (not the original): DES-encodes the params of a
 * gift query with the key that the stand-in gift service shares.
 */
public class Helper {
	public static final String KEY = "giftsvc1";

	public String DESEncode(String text) throws Exception {
		return DESHelper.encrypt(KEY, text);
	}
}
