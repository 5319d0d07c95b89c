package ddb.util.pubappaccess;

import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the maker's DES helper (not the original): DES/ECB/PKCS5Padding through
 * javax.crypto, the key being the first 8 bytes of its UTF-8 text, the cipher text in Base64.
 */
public class DESHelper {

	public static String encrypt(String key, String text) throws Exception {
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8")));
	}

	public static String decrypt(String key, String text) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text.trim())), "UTF-8");
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] keyBytes = Arrays.copyOf(key.getBytes("UTF-8"), 8);
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)));
		return cipher;
	}
}
