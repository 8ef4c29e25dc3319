/*
 * Stand-in for the ad SDK's HttpsURLConnecter (kr.co.ixmenex.api). The ad server is not rebuilt
 * and never contacted: this class answers in its place, from the request, in the server's XML form.
 * - appexec_encrypt.php: a key made from the app (sch) and the encrypted device id (DEVICE_ID).
 * - appexec_reward.php: accepted (code 1) when the key that comes back matches that request's
 *   app and device; a wrong key gets -10100.
 * Anything else, or a request missing sch or DEVICE_ID, gets -20500.
 */
package kr.co.ixmenex.api;

import android.content.Context;

import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class HttpsURLConnecter {

	private final URL url;
	private Map<String, String> params = new HashMap<String, String>();

	public HttpsURLConnecter(URL url, Context context) {
		this.url = url;
	}

	public void a(Map<String, String> params) {
		this.params = params;
	}

	public StringBuilder a() throws Exception {
		String path = url.getPath();
		String sch = params.get("sch");
		String deviceId = params.get("DEVICE_ID");
		int code = -20500;
		String message = "invalid";
		if (sch != null && deviceId != null) {
			String key = key(sch, deviceId);
			if (path.endsWith("appexec_encrypt.php")) {
				code = 1;
				message = key;
			} else if (path.endsWith("appexec_reward.php")) {
				boolean match = key.equals(params.get("key"));
				code = match ? 1 : -10100;
				message = match ? "rewarded" : "wrongkey";
			}
		}
		return new StringBuilder("<RESULT><RESULT_CODE>")
				.append(code).append("</RESULT_CODE><RESULT_MESSAGE>").append(message)
				.append("</RESULT_MESSAGE></RESULT>");
	}

	private static String key(String sch, String deviceId) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest((sch + "|" + deviceId).getBytes("utf-8"));
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			hex.append(String.format("%02x", digest[i]));
		}
		return hex.toString();
	}
}
