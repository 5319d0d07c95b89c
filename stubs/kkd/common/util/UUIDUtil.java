package kkd.common.util;

import java.util.UUID;

/**
 * Stand-in for the maker's framework class (not the original).
 */
public class UUIDUtil {

	/** A random UUID without its dashes. */
	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
