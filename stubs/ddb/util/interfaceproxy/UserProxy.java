/*
 * Posts QueryGlobleUser, sending both flags as 1 or 0.
 */
package ddb.util.interfaceproxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's user-service proxy (not the original).
 */
public class UserProxy extends Proxy {

	public Response queryGlobleUser(Integer userId, boolean needLanInfo, boolean needMark) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("funName", "QueryGlobleUser");
		params.put("uid", userId);
		params.put("needLanInfo", needLanInfo ? 1 : 0);
		params.put("needMark", needMark ? 1 : 0);
		return send(params);
	}
}
