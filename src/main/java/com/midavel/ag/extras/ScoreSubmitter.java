/*
 * Opens pages on a given host in a viewing activity: a score submission, the score list and a
 * more-games page. Each instance makes one 16-character nonce at construction and reuses it for
 * every submission. A submitted score carries an MD5 code over the score, that nonce and a fixed
 * salt.
 */
package com.midavel.ag.extras;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.midavel.ag.math.Randoms;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public final class ScoreSubmitter {

	private String host;
	private Activity activity;
	/**
	 * 62 characters: a-z, then A-Z, then 0-9, filled by the static block below.
	 */
	static final char[] ALPHABET = new char[62];
	static {
		int aindex = 0;
		for (int ach = 'a'; ach < 'a' + 26; ach++) {
			ALPHABET[aindex++] = (char) ach;
		}
		for (int Ach = 'A'; Ach < 'A' + 26; Ach++) {
			ALPHABET[aindex++] = (char) Ach;
		}
		for (int nch = '0'; nch < '0' + 10; nch++) {
			ALPHABET[aindex++] = (char) nch;
		}
	}

	/**
	 * Reused buffer; generateNonce overwrites all 16 slots on each call.
	 */
	private char[] nonceChars = new char[16];
	private String nonce;

	public ScoreSubmitter(Activity activity, String host){
		this.activity = activity;
		this.host = host;
		nonce = generateNonce();
	}

	private String generateNonce() {
		final Random random = Randoms.random;
		for (int i = 0 ; i < nonceChars.length ; i++) {
			// Each of the 16 characters is drawn uniformly from the 62 alphabet entries using the
			// shared Random.
			nonceChars[i] = ALPHABET[random.nextInt(ALPHABET.length)];
		}
		return new String(nonceChars);
	}

	private static String md5Hex(String... msgs) {
		// Returned unchanged if MD5 is unavailable.
		String hashtext = "wrong";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			int i = 0;
			while (i < msgs.length) {
				// Parts are hashed back to back with no separator, each in the platform default
				// charset, and the salt follows them.
				digest.update(msgs[i].getBytes());
				i++;
			}
			digest.update("YOUR_SALT".getBytes());
			byte[] messageDigest = digest.digest();
			StringBuffer hexString = new StringBuffer();
			i = 0;
			while (i < messageDigest.length) {
				// Each digest byte becomes two lowercase hex digits, so the code has 32
				// characters.
				hexString.append(String.format("%02x", new Object[] { Byte.valueOf(messageDigest[i]) }));
				i++;
			}
			hashtext = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace(System.err);
		}
		return hashtext;
	}

	public final void submitScore(int score) {
		final String scoreStr = String.valueOf(score);
		final String gameName = activity.getString(AppInfo.getResourceId(activity, "app_name", "string"));
		final String code = md5Hex(scoreStr, nonce);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// For score 1200 the path is /score/<package> with score=1200, t set to the nonce, the
		// code, and n set to the URL-encoded app name; host and package name are inserted as
		// given.
		Uri data = Uri.parse(String.format("http://%s/score/%s?score=%s&t=%s&code=%s&n=%s",
				this.host, this.activity.getPackageName(), scoreStr, nonce, code, Uri.encode(gameName)));
		intent.setData(data);
		try {
			// If no activity can handle the URL, the call does nothing.
			this.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	public final void openScoreList() {
		final String gameName = activity.getString(AppInfo.getResourceId(activity, "app_name", "string"));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri data = Uri.parse(String.format("http://%s/score/%s/list/1?n=%s",
				this.host, this.activity.getPackageName(), Uri.encode(gameName)));
		intent.setData(data);
		try {
			this.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	public final void openMore() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri data = Uri.parse(String.format("http://%s/more?f=%s",
				this.host, this.activity.getPackageName()));
		intent.setData(data);
		try {
			this.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
