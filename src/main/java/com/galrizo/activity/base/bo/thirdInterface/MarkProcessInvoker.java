/*
 * Changes a user's mark balance through MarkProxy objects obtained from ProxyFactory. Two
 * addresses are held: url from UrlUtil.getProcessMarkUrl for the province, and opMarkUrl from the
 * appuser_opMark key, which the field initializer sets for every instance, including those built
 * with the no-argument constructor. Only the subMark overload that takes int module codes sends a
 * request, to opMarkUrl, and it reports the proxy's success flag; the deprecated methods only
 * point a proxy at url and return false.
 */
package com.galrizo.activity.base.bo.thirdInterface;

import com.galrizo.activity.base.util.UrlUtil;

import ddb.util.interfaceproxy.MarkProxy;
import ddb.util.interfaceproxy.ProxyFactory;
import ddb.util.interfaceproxy.Response;

import java.util.UUID;

/**
 * 调用智力接口
 * 
 */
public class MarkProcessInvoker {

	private String url;
	private boolean isChongQing = false;
	private String opMarkUrl = UrlUtil.getUrl("appuser_opMark");

	public MarkProcessInvoker(String province) {
		url = UrlUtil.getProcessMarkUrl(province);
		if ("CHONGQING".equals(province)) {
			isChongQing = true;
		}
	}

	/**
	 * 增加智力的接口（已停用，始终返回false）
	 * 
	 * @param uid
	 * @param mark
	 * @param code
	 * @param subCode
	 * @param transactionId UUID
	 * @return 是否成功
	 * @throws Exception
	 */
	@Deprecated
	public boolean addMark(String uid, Integer mark, String code,
			String subCode,String module, String subModule,String reason,String transactionId)
			throws Exception {
		ProxyFactory factory = ProxyFactory.getInstance();
		MarkProxy markProxy = factory.createMarkProxy();
		markProxy.setURL(url);
		return false;
	}
	@Deprecated
	public boolean subMark(String uid, int mark, String code,
			String subCode,String module, String subModule,String reason,String transactionId)
			throws Exception {
		ProxyFactory factory = ProxyFactory.getInstance();
		MarkProxy markProxy = factory.createMarkProxy();
		markProxy.setURL(url);		
		return false;
	}
	public boolean subMark(String uid, int mark, String code,
			String subCode,int module, int subModule,String reason,String transactionId)
			throws Exception {
		ProxyFactory factory = ProxyFactory.getInstance();
		MarkProxy markProxy = factory.createMarkProxy();
		markProxy.setURL(opMarkUrl);
		// mark, the codes, reason, both module numbers and transactionId are forwarded unchanged;
		// the two arguments after uid are always 0 here.
		Response resp = markProxy.addOrSubMark(uid, 0, 0, mark, code, subCode, reason, 
				module,	subModule,transactionId);
		return resp.isSuccess();
		
	}
	public static void main(String[] args) {
		// The no-argument constructor leaves url null; this overload does not need it because it
		// posts to opMarkUrl.
		MarkProcessInvoker invoker = new MarkProcessInvoker();
		String uid = "1019908471";
		int mark = -100;
		String code = "100";
		String subCode = "101";
		int module = 12;
		int subModule= 1201;
		String reason = "测试demo";
		// A fresh random UUID gives each run its own transactionId.
		String transactionId = UUID.randomUUID().toString();
		try {
			boolean b = invoker.subMark(uid, mark, code, subCode,module,subModule, reason, transactionId);
			System.out.println(b);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MarkProcessInvoker() {
		
	}
}
