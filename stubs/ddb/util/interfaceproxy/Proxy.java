package ddb.util.interfaceproxy;

import java.util.Map;

/**
 * Stand-in for the maker's service proxies (not the original): posts form fields to the URL it
 * was given and wraps the answer.
 */
public abstract class Proxy {
	private String url;

	public void setURL(String url) {
		this.url = url;
	}

	protected Response send(Map<String, Object> params) {
		return new Response(HttpInvoker.invoke(url, params));
	}
}
