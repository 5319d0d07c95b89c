package kkd.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the maker's framework class (not the original): settings come from the classpath
 * file NAME.properties named by setDefaultConfig.
 */
public class ConfigUtil {
	private static Properties config = new Properties();

	public static void setDefaultConfig(String name) {
		Properties p = new Properties();
		try (InputStream in = ConfigUtil.class.getResourceAsStream("/" + name + ".properties")) {
			p.load(in);
		} catch (IOException | NullPointerException e) {
			throw new IllegalStateException("settings file " + name + ".properties not found", e);
		}
		config = p;
	}

	public static String getValue(String key) {
		return config.getProperty(key);
	}
}
