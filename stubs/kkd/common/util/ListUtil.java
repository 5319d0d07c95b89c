package kkd.common.util;

import java.util.List;

/**
 * Stand-in for the maker's framework class (not the original).
 */
public class ListUtil {

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
