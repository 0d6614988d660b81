/*
 * Hex helpers and DES decryption for the data Settings stores. decrypt turns a hex string back
 * into bytes and decrypts them with DES in CBC mode with PKCS5 padding; toHex produces the
 * lowercase hex text Settings writes. The key and the IV come from the same fixed string that
 * Settings.save also uses, so the two classes must change together.
 */
package com.midavel.ag.extras;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class Crypto {

	public static String decrypt(String message)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// Each pair of hex digits forms one byte and an odd trailing digit is dropped; for "4f"
		// the high digit gives 4*16=64 and the low adds 15, giving 79.
		final byte[] bytes = new byte[message.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			final char high = message.charAt(i * 2);
			final char low = message.charAt(i * 2 + 1);
			final byte hb;
			if (high >= '0' && high <= '9') {
				hb = (byte) ((high - '0') * 16);
			} else if (high >= 'a' && high <= 'f') {
				hb = (byte) ((high - 'a' + 10) * 16);
			} else {
				// Uppercase digits A-F are handled here.
				hb = (byte) ((high - 'A' + 10) * 16);
			}
			final byte db;
			if (low >= '0' && low <= '9') {
				db = (byte) (hb + (low - '0'));
			} else if (low >= 'a' && low <= 'f') {
				db = (byte) (hb + (low - 'a' + 10));
			} else {
				db = (byte) (hb + (low - 'A' + 10));
			}
			bytes[i] = db;
		}
		final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		// DESKeySpec takes the first 8 bytes of the key material.
		final DESKeySpec keySpec = new DESKeySpec("YOUR_KEY".getBytes("UTF-8"));
		final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		final SecretKey key = keyFactory.generateSecret(keySpec);
		// The IV must be 8 bytes, the DES block size, or init fails.
		final IvParameterSpec iv = new IvParameterSpec("YOUR_KEY".getBytes("UTF-8"));
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		final byte[] plainBytes = cipher.doFinal(bytes);
		// The plain bytes are decoded with the platform default charset.
		return new String(plainBytes);
	}

	/**
	 * Each byte is masked to 0-255 and padded to two lowercase digits, so -1 gives "ff" and 10
	 * gives "0a".
	 */
	public static String toHex(byte[] bytes) {
		final StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() < 2) {
				hex = "0" + hex;
			}
			sb.append(hex);
		}
		return sb.toString();
	}
}
