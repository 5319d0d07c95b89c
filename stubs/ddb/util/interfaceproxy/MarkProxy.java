package ddb.util.interfaceproxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's mark-service proxy (not the original): a signed mark is added to, or
 * taken from, the user's balance.
 */
public class MarkProxy extends Proxy {

	public Response addOrSubMark(String uid, int appId, int subAppId, int mark, String code, String subCode,
			String reason, int module, int subModule, String transactionId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("funName", "AddOrSubMark");
		params.put("uid", uid);
		params.put("appId", appId);
		params.put("subAppId", subAppId);
		params.put("mark", mark);
		params.put("code", code);
		params.put("subCode", subCode);
		params.put("reason", reason);
		params.put("module", module);
		params.put("subModule", subModule);
		params.put("transactionId", transactionId);
		return send(params);
	}
}
