package ddb.util.pubappaccess;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the maker's public-app registry (not the original): the app keys come from
 * publicapp.properties beside this class (appId=key).
 */
public class PublicAppManager {
	private static final PublicAppManager INSTANCE = new PublicAppManager();
	private final Properties keys = new Properties();

	private PublicAppManager() {
		try (InputStream in = PublicAppManager.class.getResourceAsStream("publicapp.properties")) {
			keys.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static PublicAppManager getInstance() {
		return INSTANCE;
	}

	/** Null for an unknown app. */
	public PublicApp getByAppId(String appId) {
		String key = keys.getProperty(appId);
		return key == null ? null : new PublicApp(key);
	}
}
