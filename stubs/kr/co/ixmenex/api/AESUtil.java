/*
 * Stand-in for the ad SDK's AESUtil (kr.co.ixmenex.api): AES-encrypts a value and returns it,
 * Base64-encoded, as the JSON field "Value". The key is derived from the two numbers the caller
 * passes.
 */
package kr.co.ixmenex.api;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AESUtil {

	public static JSONObject encrypt(String value, int keyIndex, int keyRound) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException,
			JSONException {
		byte[] key = MessageDigest.getInstance("SHA-256").digest(("ixmenex:" + keyIndex + ":" + keyRound).getBytes());
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
		JSONObject result = new JSONObject();
		result.put("Value", Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes())));
		return result;
	}
}
