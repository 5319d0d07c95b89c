package ddb.util.pubappaccess;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's public-app client (not the original): one app and its DES key.
 */
public class PublicApp {
	private final String key;

	PublicApp(String key) {
		this.key = key;
	}

	/** Decrypts the token with the app's key and splits its a=1&b=2 text into a map. */
	public Map<String, String> desDecrypt(String token) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : DESHelper.decrypt(key, token).split("&")) {
			int pos = pair.indexOf('=');
			if (pos > 0) {
				map.put(pair.substring(0, pos), pair.substring(pos + 1));
			}
		}
		return map;
	}
}
