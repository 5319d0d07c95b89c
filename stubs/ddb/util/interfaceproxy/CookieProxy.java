package ddb.util.interfaceproxy;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Plain sign-in stand-in for the maker's cookie proxy (not the original): the signed-in user
 * model is read from the cookie ddb_user, URL-encoded text of the form userId=1&userName=a.
 */
public class CookieProxy {
	public static final String COOKIE_NAME = "ddb_user";

	/** Null when the request has no such cookie. */
	public Map<String, String> getModelFromCookie(HttpServletRequest request) {
		Cookie[] cookies = request.getCookies();
		for (int i = 0; cookies != null && i < cookies.length; i++) {
			if (!COOKIE_NAME.equals(cookies[i].getName())) {
				continue;
			}
			Map<String, String> model = new HashMap<String, String>();
			try {
				for (String pair : URLDecoder.decode(cookies[i].getValue(), "UTF-8").split("&")) {
					int pos = pair.indexOf('=');
					if (pos > 0) {
						model.put(pair.substring(0, pos), pair.substring(pos + 1));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return model;
		}
		return null;
	}
}
