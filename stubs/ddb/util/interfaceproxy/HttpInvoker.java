package ddb.util.interfaceproxy;

import java.util.HashMap;
import java.util.Map;

import kkd.common.util.HttpUtil;

/**
 * Stand-in for the maker's HTTP client (not the original): posts the params as a form.
 */
public class HttpInvoker {

	@SuppressWarnings("rawtypes")
	public static String invoke(String url, Map params) {
		Map<String, String> form = new HashMap<String, String>();
		for (Object key : params.keySet()) {
			form.put(String.valueOf(key), params.get(key) == null ? null : String.valueOf(params.get(key)));
		}
		return HttpUtil.post(url, form);
	}
}
