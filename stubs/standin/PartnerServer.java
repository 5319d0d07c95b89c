/*
 * Loads the seed properties into gift, user and broadband maps keyed by the text after each
 * prefix, then serves every path on 127.0.0.1. handle merges query and form fields, the form
 * winning on a clash, takes the service from the first path segment and runs answer under the
 * server's lock, so stock, marks, exchanges and periods change one request at a time. An unknown
 * service gets 404 and a runtime exception gets 500 with its text.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import DDB.Util.Helper;
import ddb.util.interfaceproxy.APProxy;
import ddb.util.pubappaccess.DESHelper;
import kkd.common.util.Md5Util;

/**
 * Stand-in for the partner HTTP services that url.properties names (gift, user, mark, broadband,
 * speed test, account period, counters) and for the two fixed hosts of the code (broadband type,
 * phone segments), which a JVM reaches through http.proxyHost/http.proxyPort. It is not the
 * partners' code: it binds to 127.0.0.1, is seeded from a data file (standin.data, else
 * partner-data.properties beside this class), keeps its state in memory and answers from it.
 *
 * Start: java standin.PartnerServer (port: -Dstandin.port, default 18080).
 */
public class PartnerServer {
	public static final int DEFAULT_PORT = 18080;
	private static final String TIME = "yyyyMMddHHmmss";

	private final HttpServer server;
	private final Properties seed = new Properties();
	private final Map<String, Map<String, String>> gifts;
	private final Map<String, Map<String, String>> users;
	private final Map<String, Map<String, String>> accounts;
	/** Each exchange: uid, giftId, num, hitTime. */
	private final List<Map<String, String>> exchanges = new ArrayList<Map<String, String>>();
	/** Each stored account period: the fields it was sent with. */
	private final List<Map<String, String>> periods = new ArrayList<Map<String, String>>();

	public PartnerServer(int port, String dataFile) throws IOException {
		try (InputStream in = dataFile == null ? PartnerServer.class.getResourceAsStream("partner-data.properties")
				: new FileInputStream(dataFile)) {
			seed.load(new InputStreamReader(in, "UTF-8"));
		}
		gifts = records("gift.");
		users = records("user.");
		accounts = records("broadband.");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		PartnerServer s = new PartnerServer(Integer.getInteger("standin.port", DEFAULT_PORT), System.getProperty("standin.data"));
		s.start();
		System.out.println("stand-in partner server on 127.0.0.1:" + s.getPort());
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public synchronized Map<String, String> getGift(String id) {
		return gifts.get(id);
	}

	public synchronized Map<String, String> getUser(String uid) {
		return users.get(uid);
	}

	public synchronized List<Map<String, String>> getExchanges() {
		return new ArrayList<Map<String, String>>(exchanges);
	}

	public synchronized List<Map<String, String>> getPeriods() {
		return new ArrayList<Map<String, String>>(periods);
	}

	/** Seed lines PREFIX.ID=a=1&b=2, as ID to its fields. */
	private Map<String, Map<String, String>> records(String prefix) {
		Map<String, Map<String, String>> map = new TreeMap<String, Map<String, String>>();
		for (String name : seed.stringPropertyNames()) {
			if (name.startsWith(prefix)) {
				map.put(name.substring(prefix.length()), pairs(seed.getProperty(name), false));
			}
		}
		return map;
	}

	private static Map<String, String> pairs(String text, boolean decode) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String pair : text == null ? new String[0] : text.split("&")) {
			int pos = pair.indexOf('=');
			if (pos > 0) {
				try {
					map.put(pair.substring(0, pos), decode ? URLDecoder.decode(pair.substring(pos + 1), "UTF-8")
							: pair.substring(pos + 1));
				} catch (IOException e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
		return map;
	}

	private void handle(HttpExchange ex) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = ex.getRequestBody()) {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
		}
		Map<String, String> p = pairs(ex.getRequestURI().getRawQuery(), true);
		p.putAll(pairs(body.toString("UTF-8"), true));
		String path = ex.getRequestURI().getPath();
		// "/gift/x" splits into "", "gift" and "x", so the service is gift; "/" splits into
		// nothing and gives the empty service, which answer maps to 404.
		String service = path.split("/").length > 1 ? path.split("/")[1] : "";
		String charset = "UTF-8";
		String answer;
		int status = 200;
		try {
			synchronized (this) {
				if ("cc".equals(service)) {
					// Only the cc answer is encoded as GB2312; every other service answers in
					// UTF-8.
					charset = "GB2312";
				}
				answer = answer(service, p);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			answer = String.valueOf(e);
			status = 500;
		}
		if (answer == null) {
			answer = "unknown service " + path;
			status = 404;
		}
		byte[] bytes = answer.getBytes(charset);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=" + charset);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	private String answer(String service, Map<String, String> p) {
		if ("gift".equals(service)) {
			if ("getGiftInfo".equals(p.get("funcName"))) {
				return giftInfo(p);
			} else if ("exchangeGift".equals(p.get("funcName"))) {
				return exchangeGift(p);
			}
			return giftHistory(p);
		} else if ("user".equals(service) || "noteuser".equals(service)) {
			return user(p.containsKey("uid") ? p.get("uid") : p.get("id"), "noteuser".equals(service));
		} else if ("mark".equals(service)) {
			return mark(p);
		} else if ("broadband".equals(service) || "UserDistrict".equals(service)) {
			return broadband(p);
		} else if ("speed".equals(service)) {
			return speedTest(p);
		} else if ("period".equals(service)) {
			return addPeriod(p);
		} else if ("speedtotal".equals(service)) {
			return speedups(p);
		} else if ("exchangemall".equals(service)) {
			int count = 0;
			for (Map<String, String> e : exchanges) {
				count += e.get("uid").equals(p.get("userId")) ? 1 : 0;
			}
			return String.valueOf(count);
		} else if ("gameorder".equals(service)) {
			int count = 0;
			for (String date : list("gameOrder." + p.get("userId"))) {
				count += date.equals(p.get("date")) ? 1 : 0;
			}
			// an unknown user is answered with a failed order status
			String status = seed.containsKey("gameOrder." + p.get("userId")) ? "2" : "1";
			return "<response><orderStatus>" + status + "</orderStatus><count>" + count + "</count></response>";
		} else if ("integral".equals(service)) {
			int points = 0;
			for (String entry : list("integral." + p.get("userId"))) {
				String[] dp = entry.split(":");
				points += between(dp[0], p.get("startDate"), p.get("endDate")) ? Integer.parseInt(dp[1]) : 0;
			}
			String result = seed.containsKey("integral." + p.get("userId")) ? "1" : "0";
			return "{\"result\":\"" + result + "\",\"Count\":\"" + points + "\"}";
		} else if ("cc".equals(service)) {
			String tel = p.get("tel");
			String segment = tel == null || tel.length() < 7 ? null : seed.getProperty("segment." + tel.substring(0, 7));
			if (segment == null) {
				return "__GetZoneResult_ = {mts:'',province:'',catName:'',telString:'" + tel + "'}";
			}
			String[] pc = segment.split("\\|");
			return "__GetZoneResult_ = {mts:'" + tel.substring(0, 7) + "',province:'" + pc[0] + "',catName:'" + pc[1]
					+ "',telString:'" + tel + "'}";
		}
		return null;
	}

	private List<String> list(String key) {
		List<String> list = new ArrayList<String>();
		for (String s : seed.getProperty(key, "").split(",")) {
			if (!s.trim().isEmpty()) {
				list.add(s.trim());
			}
		}
		return list;
	}

	/** Compares the leading digits of dates written as yyyy-MM-dd[ HH:mm:ss] or yyyyMMdd[HHmmss]. */
	private static boolean between(String date, String start, String end) {
		String d = digits(date);
		return d.compareTo(digits(start)) >= 0 && d.compareTo(digits(end)) <= 0;
	}

	private static String digits(String date) {
		// Strips non-digits and pads with zeros to 14, so an eight-digit day compares as its
		// midnight against full timestamps; a null date becomes 14 zeros.
		String d = String.valueOf(date).replaceAll("\\D", "") + "00000000000000";
		return d.substring(0, 14);
	}

	private String giftInfo(Map<String, String> p) {
		Map<String, String> query;
		try {
			query = pairs(DESHelper.decrypt(Helper.KEY, p.get("params")), true);
		} catch (Exception e) {
			throw new IllegalArgumentException("params not readable", e);
		}
		int retNum = Integer.parseInt(p.get("retNum"));
		int num = 0;
		boolean known = false;
		StringBuilder details = new StringBuilder();
		for (Map.Entry<String, Map<String, String>> g : gifts.entrySet()) {
			Map<String, String> gift = g.getValue();
			if (!gift.get("giftName").equals(query.get("giftName"))
					|| (query.containsKey("Name") && !gift.get("useName").equals(query.get("Name")))) {
				continue;
			}
			known = true;
			int stock = Integer.parseInt(gift.get("stock"));
			num += stock;
			// retNum is counted down only for gifts in stock, so at most retNum of them are
			// detailed, while num still sums the stock of every matching gift.
			if (stock > 0 && retNum-- > 0) {
				details.append("<ddb.gift.model.Gift><id>").append(g.getKey()).append("</id><giftName>")
						.append(gift.get("giftName")).append("</giftName><giftShape>").append(gift.get("giftShape"))
						.append("</giftShape></ddb.gift.model.Gift>");
			}
		}
		StringBuilder sb = new StringBuilder("<response><synopsis>");
		if (known) {
			sb.append("<ddb.gift.model.SynopsisInfo><giftName>").append(query.get("giftName"))
					.append("</giftName><num>").append(num).append("</num></ddb.gift.model.SynopsisInfo>");
		}
		sb.append("</synopsis>");
		if ("1".equals(p.get("hasDetails"))) {
			sb.append("<details>").append(details).append("</details>");
		}
		return sb.append("</response>").toString();
	}

	private String exchangeGift(Map<String, String> p) {
		Map<String, String> gift = gifts.get(p.get("giftId"));
		int num = Integer.parseInt(p.get("exchangeNum"));
		if (gift == null) {
			return "<response><respCode>2</respCode><respMsg>unknown gift</respMsg></response>";
		}
		int stock = Integer.parseInt(gift.get("stock"));
		// A zero or negative count, or one above stock, is refused before stock is lowered.
		if (num <= 0 || stock < num) {
			return "<response><respCode>3</respCode><respMsg>stock short</respMsg></response>";
		}
		gift.put("stock", String.valueOf(stock - num));
		Map<String, String> e = new HashMap<String, String>();
		e.put("uid", p.get("uid"));
		e.put("giftId", p.get("giftId"));
		e.put("num", String.valueOf(num));
		e.put("broadbandAccount", p.get("broadbandAccount"));
		e.put("hitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		exchanges.add(e);
		return "<response><respCode>1</respCode></response>";
	}

	private String giftHistory(Map<String, String> p) {
		int pageSize = Integer.parseInt(p.get("pageSize"));
		int skip = (Integer.parseInt(p.get("currPage")) - 1) * pageSize;
		StringBuilder sb = new StringBuilder("<list>");
		for (Map<String, String> e : exchanges) {
			// The user test comes first, so skip and pageSize count down only on this user's
			// exchanges: currPage 2 with pageSize 3 skips three and lists the next three.
			if (!e.get("uid").equals(p.get("uid")) || skip-- > 0 || pageSize-- <= 0) {
				continue;
			}
			Map<String, String> gift = gifts.get(e.get("giftId"));
			sb.append("<ddb.gift.model.GiftHisModel><id>").append(e.get("giftId")).append("</id><giftName>")
					.append(gift.get("giftName")).append("</giftName><giftShape>").append(gift.get("giftShape"))
					.append("</giftShape><hitTime>").append(e.get("hitTime")).append("</hitTime></ddb.gift.model.GiftHisModel>");
		}
		sb.append("</list>");
		return "<response><respCode>1</respCode><respContent><![CDATA[" + sb + "]]></respContent></response>";
	}

	private String user(String uid, boolean noteUser) {
		Map<String, String> user = users.get(uid);
		if (user == null) {
			return "<ResponseMsg><successful>0</successful><errorMsg>unknown user</errorMsg></ResponseMsg>";
		}
		StringBuilder sb = new StringBuilder("<ResponseMsg><successful>1</successful><baseInfo><uid>" + uid + "</uid>");
		for (Map.Entry<String, String> f : user.entrySet()) {
			String name = noteUser && "username".equals(f.getKey()) ? "userName" : f.getKey();
			sb.append('<').append(name).append('>').append(f.getValue()).append("</").append(name).append('>');
		}
		sb.append("</baseInfo><broadbandUser>");
		Map<String, String> account = accounts.get(user.get("lanId"));
		if (account != null) {
			sb.append("<account>").append(user.get("lanId")).append("</account>");
			for (String f : new String[] { "product", "openDate", "district", "openName", "realRate", "upRealRate", "userType" }) {
				if (account.containsKey(f)) {
					sb.append('<').append(f).append('>').append(account.get(f)).append("</").append(f).append('>');
				}
			}
		}
		return sb.append("</broadbandUser></ResponseMsg>").toString();
	}

	private String mark(Map<String, String> p) {
		Map<String, String> user = users.get(p.get("uid"));
		if (user == null) {
			return "<ResponseMsg><successful>0</successful><errorMsg>unknown user</errorMsg></ResponseMsg>";
		}
		// The sent mark, which may be negative, is added to the seeded balance, taken as 0 when
		// absent; a negative result is refused and leaves the balance as it was.
		int balance = Integer.parseInt(user.containsKey("mark") ? user.get("mark") : "0") + Integer.parseInt(p.get("mark"));
		if (balance < 0) {
			return "<ResponseMsg><successful>0</successful><errorMsg>mark short</errorMsg></ResponseMsg>";
		}
		user.put("mark", String.valueOf(balance));
		return "<ResponseMsg><successful>1</successful><balance>" + balance + "</balance></ResponseMsg>";
	}

	private String broadband(Map<String, String> p) {
		String account = p.get("broadbandAccount");
		if ("getAccountByIp".equals(p.get("funName"))) {
			account = null;
			for (Map.Entry<String, Map<String, String>> a : accounts.entrySet()) {
				// When several accounts share ip and port, the last in the TreeMap's key order
				// wins.
				if (a.getValue().get("ip").equals(p.get("ipAddress")) && a.getValue().get("port").equals(p.get("port"))) {
					account = a.getKey();
				}
			}
		}
		Map<String, String> info = account == null ? null : accounts.get(account);
		if (info == null) {
			return "<info><resultCode>1</resultCode><resultMsg>unknown account</resultMsg></info>";
		}
		StringBuilder sb = new StringBuilder("<info><resultCode>0</resultCode><broadbandAccount>" + account + "</broadbandAccount>");
		for (String f : new String[] { "userType", "product", "city", "region", "district", "openName", "openDate" }) {
			if (info.containsKey(f)) {
				sb.append('<').append(f).append('>').append(info.get(f)).append("</").append(f).append('>');
			}
		}
		return sb.append("</info>").toString();
	}

	private String speedTest(Map<String, String> p) {
		List<String> tests = list("speedTest." + p.get("broadbandAccount"));
		if ("queryLastTestSpeed".equals(p.get("do"))) {
			String last = null;
			for (String t : tests) {
				last = last == null || t.compareTo(last) > 0 ? t : last;
			}
			return "<response>" + (last == null ? "" : "<startTime>" + last + "</startTime>") + "</response>";
		}
		boolean found = false;
		for (String t : tests) {
			found |= between(t, p.get("startTime"), p.get("endTime"));
		}
		return "<response><result>" + found + "</result></response>";
	}

	private String addPeriod(Map<String, String> p) {
		boolean signed;
		String account;
		// A form from APProxy is checked with APProxy.sign; any other form must carry an MD5 over
		// funName, the listed fields in fixed order and the seeded period.factor.
		if ("AddAccountPeriod".equals(p.get("module"))) {
			account = p.get("BroadbandAccount");
			signed = APProxy.sign(p.get("UserId"), p.get("TotalTimes"), account, p.get("Source"), p.get("SubSource"),
					p.get("TranId")).equals(p.get("enstr"));
		} else {
			account = p.get("broadbandAccount");
			StringBuilder sb = new StringBuilder("funName=AddAccountPeriod");
			for (String f : new String[] { "broadbandAccount", "userId", "startDateOfAP", "endDateOfAP", "totalTimes",
					"source", "subSource", "tisuRate", "transId", "productId" }) {
				sb.append('&').append(f).append('=').append(p.get(f));
			}
			sb.append("&factor=").append(seed.getProperty("period.factor"));
			signed = Md5Util.encode(sb.toString()).equalsIgnoreCase(p.get("encryptStr"));
		}
		if (!signed || !accounts.containsKey(account)) {
			return "<returnMsg><successful>0</successful><errorMsg>" + (signed ? "unknown account" : "bad signature")
					+ "</errorMsg></returnMsg>";
		}
		periods.add(new HashMap<String, String>(p));
		return "<returnMsg><successful>1</successful><errorMsg></errorMsg></returnMsg>";
	}

	private String speedups(Map<String, String> p) {
		boolean xml = p.containsKey("funName");
		int count = 0;
		// A form with funName gets XML and reads broadbandAccount; one without gets JSON and reads
		// BroadbandAccount.
		String account = p.get(xml ? "broadbandAccount" : "BroadbandAccount");
		for (String date : list("speedup." + account)) {
			count += between(date, p.get("startDate"), p.get("endDate")) ? 1 : 0;
		}
		String result = accounts.containsKey(account) ? "1" : "0";
		return xml ? "<response><speedupTimes>" + count + "</speedupTimes></response>"
				: "{\"result\":\"" + result + "\",\"Count\":\"" + count + "\"}";
	}
}
