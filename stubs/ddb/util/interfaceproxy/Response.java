package ddb.util.interfaceproxy;

/**
 * Stand-in for the maker's proxy answer (not the original): wraps the raw XML.
 */
public class Response {
	private final String rawValue;

	public Response(String rawValue) {
		this.rawValue = rawValue;
	}

	/** True when the answer holds <successful>1</successful>. */
	public boolean isSuccess() {
		return rawValue != null && rawValue.replaceAll("\\s", "").contains("<successful>1</successful>");
	}

	public String getRawValue() {
		return rawValue;
	}
}
