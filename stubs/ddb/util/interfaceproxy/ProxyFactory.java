/*
 * Every create call returns a fresh proxy without URL.
 */
package ddb.util.interfaceproxy;

/**
 * Stand-in for the maker's proxy factory (not the original).
 */
public class ProxyFactory {
	private static final ProxyFactory INSTANCE = new ProxyFactory();

	public static ProxyFactory getInstance() {
		return INSTANCE;
	}

	public APProxy createAPProxy() {
		return new APProxy();
	}

	public MarkProxy createMarkProxy() {
		return new MarkProxy();
	}

	public UserProxy createUserProxy() {
		return new UserProxy();
	}

	public CookieProxy createCookieProxy() {
		return new CookieProxy();
	}
}
