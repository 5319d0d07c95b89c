package kkd.common.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the maker's framework class (not the original): real HTTP through
 * HttpURLConnection. Answers the body, or null when the call fails.
 */
public class HttpUtil {

	/** Posts the map as a UTF-8 form. */
	public static String post(String url, Map<String, String> params) {
		StringBuilder form = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (e.getValue() == null) {
					continue;
				}
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
						.append("=").append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return httpSendData(url, form.toString(), null);
	}

	public static String post(String url) {
		return httpSendData(url, "", null);
	}

	/**
	 * Posts data when it is not null, else gets the url. The option charsetName names the
	 * answer's charset (UTF-8 by default).
	 */
	public static String httpSendData(String url, String data, Map<String, String> opts) {
		String charset = opts != null && opts.get("charsetName") != null ? opts.get("charsetName") : "UTF-8";
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (data != null) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream os = conn.getOutputStream()) {
					os.write(data.getBytes("UTF-8"));
				}
			}
			try (InputStream is = conn.getInputStream()) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = is.read(buf)) != -1;) {
					bos.write(buf, 0, n);
				}
				return new String(bos.toByteArray(), charset);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
