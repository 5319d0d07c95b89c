/*
 * Sets up a draw activity, draws once for user 1001 and exchanges the prize against a locally
 * started PartnerServer. main first loads DataSourceProvider, which runs its static initializers
 * before any database work. It then starts the server and calls addGift twice for one activity id,
 * storing a gift row and its total-count limit row each time. Next it runs startDraw on
 * FlowDrawBo, whose sendGift override does the exchange through ExchangeGiftInvoker. The server is
 * stopped in a finally block, so it shuts down even when setup or drawing throws.
 */
import java.math.BigDecimal;

import com.galrizo.activity.base.bo.gift.ActCommonGiftBo;
import com.galrizo.activity.base.bo.gift.ActCommonLimitBo;
import com.galrizo.activity.base.bo.gift.BaseDrawBo;
import com.galrizo.activity.base.bo.gift.limit.KeyModuleEnum;
import com.galrizo.activity.base.bo.gift.limit.LimitKey;
import com.galrizo.activity.base.bo.thirdInterface.ExchangeGiftInvoker;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVo;
import com.galrizo.activity.base.vo.gift.ActCommonGiftVoTo;
import com.galrizo.activity.base.vo.gift.ActCommonLimitVo;
import com.galrizo.activity.base.vo.thirdInterface.Gift;

import standin.PartnerServer;

/**
 * A caller's part: set up a draw activity, draw once for a user and exchange the drawn gift at
 * the gift service (here the stand-in server).
 */
public class Example {

	static class FlowDrawBo extends BaseDrawBo {
		/**
		 * Looks up the service gift by the drawn gift's name, then exchanges one unit of it. The
		 * && skips exchangeGift when the lookup returns null. Any exception is printed and turned
		 * into false, so the caller only ever sees a boolean.
		 */
		@Override
		public boolean sendGift(ActCommonGiftVoTo gift) {
			try {
				ExchangeGiftInvoker invoker = new ExchangeGiftInvoker("CHONGQING");
				Gift g = invoker.getSingleGiftInfo(gift.getGiftName(), "WJTSLLL", true);
				boolean sent = g != null && invoker.exchangeGift(1001, g.getId(), "cqdsl0000000001", 1);
				System.out.println("exchanged " + gift.getGiftName() + ": " + sent);
				return sent;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	/**
	 * The gift's nickName is also written as the limit row's giftCode. winRate goes through
	 * BigDecimal(String), so "1" stays an exact decimal.
	 */
	static void addGift(int activityId, String name, String nickName, String winRate, int isDefault, double total) {
		ActCommonGiftVo gift = new ActCommonGiftVo();
		gift.setActivityId(activityId);
		gift.setGiftName(name);
		gift.setGiftNickName(nickName);
		gift.setWinRate(new BigDecimal(winRate));
		gift.setEnable(1);
		gift.setIsDefault(isDefault);
		new ActCommonGiftBo().addActCommonGiftVo(gift);

		ActCommonLimitVo limit = new ActCommonLimitVo();
		limit.setActivityId(activityId);
		limit.setGiftCode(nickName);
		limit.setModule(KeyModuleEnum.giftAllCountLimit.toString());
		limit.setKey(LimitKey.giftAllCountLimit());
		limit.setValueDouble(total);
		new ActCommonLimitBo().addActCommonLimit(limit);
	}

	public static void main(String[] args) throws Exception {
		Class.forName("com.galrizo.activity.base.util.DataSourceProvider");
		PartnerServer server = new PartnerServer(PartnerServer.DEFAULT_PORT, null);
		server.start();
		try {
			// Seconds since the epoch modulo 100,000,000 keep the id within int range; 1712345678
			// seconds give 12345678.
			int activityId = (int) (System.currentTimeMillis() / 1000 % 100000000);
			addGift(activityId, "谢谢参与", "thanks" + activityId, "0", 1, -1);
			addGift(activityId, "流量包", "flow" + activityId, "1", 0, 10);

			ActCommonGiftVoTo drawn = new FlowDrawBo().startDraw(activityId, "1001");
			System.out.println("drawn: " + drawn.getGiftName() + " (" + drawn.getGiftNickName() + ")");
			System.out.println("gift service stock now: " + server.getGift("2").get("stock"));
		} finally {
			server.stop();
		}
	}
}
