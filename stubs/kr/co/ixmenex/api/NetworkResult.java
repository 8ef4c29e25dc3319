/*
 * Stand-in for the ad SDK's NetworkResult (kr.co.ixmenex.api): the numeric RESULT_CODE of a
 * parsed ad server reply.
 */
package kr.co.ixmenex.api;

import java.util.Map;

public class NetworkResult {

	/** The code the ad server gives a request it accepted. */
	static final int SUCCESS = 1;

	private final int code;

	private NetworkResult(int code) {
		this.code = code;
	}

	public static NetworkResult a(Map<String, String> result) {
		return new NetworkResult(Integer.parseInt(result.get("RESULT_CODE")));
	}

	public int a() {
		return code;
	}
}
