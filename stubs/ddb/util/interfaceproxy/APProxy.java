/*
 * Builds the AddAccountPeriod form with yyyyMMddHHmmss dates, signs it with the two-round
 * lower-case MD5 of sign and posts it through Proxy.send.
 */
package ddb.util.interfaceproxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's account-period proxy (not the original). The fields and the enstr
 * signature are those that BroadbandSpeedInvoker.main shows for this service.
 */
public class APProxy extends Proxy {

	public Response addAPCS(String userId, String broadbandAccount, Date startDate, Date endDate, int totalTimes,
			String source, String subSource, String tranId) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("module", "AddAccountPeriod");
		params.put("UserId", userId);
		params.put("BroadbandAccount", broadbandAccount);
		params.put("StartDateOfAP", sdf.format(startDate));
		params.put("EndDateOfAP", sdf.format(endDate));
		params.put("TotalTimes", totalTimes);
		params.put("Source", source);
		params.put("SubSource", subSource);
		params.put("TranId", tranId);
		params.put("enstr", sign(userId, totalTimes, broadbandAccount, source, subSource, tranId));
		return send(params);
	}

	public static String sign(String userId, Object totalTimes, String broadbandAccount, String source,
			String subSource, String tranId) {
		return MD5Util.string2MD5(MD5Util.string2MD5(userId + totalTimes + "Period_1001+").toLowerCase()
				+ broadbandAccount + source + subSource + tranId).toLowerCase();
	}
}
