/*
 * Key-value store kept in memory as a JSON object whose values are all strings. The constructor
 * loads it once, from the private settings.xml or, if that is absent, from a copy under external
 * storage. save writes the JSON DES-encrypted and hex-encoded, preferring external storage and
 * deleting the private file when it does. Getters read from memory only, so changes made with put
 * reach disk only when save is called.
 */
package com.midavel.ag.extras;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

/** 简易的存储系统 */
public final class Settings {

	private final Context context;
	private final JSONObject data;

	public Settings(Context context) {
		this.context = context;
		this.data = load();
	}

	public final void save() {
		try {
			// DATA_VERSION is stamped on every save; load keeps a decrypted object only when this
			// field is "1".
			data.put("DATA_VERSION", "1");
			final String message = data.toString();
			final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			final DESKeySpec keySpec = new DESKeySpec("YOUR_KEY".getBytes("UTF-8"));
			final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			final SecretKey key = keyFactory.generateSecret(keySpec);
			final IvParameterSpec iv = new IvParameterSpec("YOUR_KEY".getBytes("UTF-8"));
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			// The stored text is lowercase hex of the cipher output, which Crypto.decrypt reverses
			// on load.
			final String cryptClear = Crypto.toHex(cipher.doFinal(message.getBytes("UTF-8")));
			final byte[] bytes = cryptClear.getBytes();
			final File sd = Environment.getExternalStorageDirectory();
			final FileOutputStream os;
			if (sd.canWrite()) {
				// Path is <external dir>/Devstudio/<package>/settings.xml.
				final File f = new File(String.format("%s/Devstudio/%s/settings.xml", sd, context.getPackageName()));
				if (!f.exists()) {
					f.getParentFile().mkdirs();
				}
				os = new FileOutputStream(f);
				// Removing the private copy matters because openStream tries it first; without
				// this an older private file would shadow the external one.
				this.context.deleteFile("settings.xml");
			} else {
				os = this.context.openFileOutput("settings.xml", Context.MODE_PRIVATE);
			}
			try {
				os.write(bytes);
			} finally {
				os.close();
			}
		} catch (Exception e) {
			// Any crypto or file error is printed; the in-memory data is kept as it was.
			e.printStackTrace(System.err);
		}
	}

	public final int getInt(String key) {
		final String value = getString(key);
		// Missing keys read as 0; a stored value that is not a number throws
		// NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value);
	}

	public final long getLong(String key) {
		final String value = getString(key);
		return value == null ? 0 : Long.parseLong(value);
	}

	public final String getString(String key) {
		String rtn = null;
		try {
			if (data.has(key)) {
				// put stores text, so this returns that text; absent keys give null.
				rtn = data.getString(key);
			}
		} catch (JSONException e) {
			e.printStackTrace(System.err);
		}
		return rtn;
	}

	public final void put(String key, Object value) {
		try {
			// Every value is stored via toString, so put("best", 120) stores "120", which getInt
			// parses back.
			this.data.put(key, value.toString());
		} catch (JSONException e) {
			e.printStackTrace(System.err);
		}
	}

	private final JSONObject load() {
		JSONObject rtn;
		final String message;
		// Lines are joined without newlines; the hex text save writes has none, so it is read back
		// intact.
		try (final InputStream fis = openStream()) {
			if (fis == null) {
				// openStream gives null when neither file exists, which starts an empty store.
				return new JSONObject();
			}
			final BufferedReader r = new BufferedReader(new InputStreamReader(fis));
			final StringBuilder buff = new StringBuilder();
			String line;
			while ((line = r.readLine()) != null) {
				buff.append(line);
			}
			message = buff.toString();
		} catch (IOException e) {
			e.printStackTrace(System.err);
			return new JSONObject();
		}
		try {
			// A decrypted object with another DATA_VERSION becomes empty; one lacking DATA_VERSION
			// throws and goes to the plain-JSON path.
			final JSONObject decrypted = new JSONObject(Crypto.decrypt(message));
			if ("1".equals(decrypted.getString("DATA_VERSION"))) {
				rtn = decrypted;
			} else {
				rtn = new JSONObject();
			}
		} catch (Exception e) {
			// Fall back to an unencrypted file
			rtn = parseJson(message);
		}
		return rtn;
	}

	/**
	 * Returns an empty object for text that is not JSON, such as hex that failed to decrypt.
	 */
	private static JSONObject parseJson(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace(System.err);
			return new JSONObject();
		}
	}

	/**
	 * Returns null when neither file exists; the external copy is opened only if external storage
	 * is writable.
	 */
	private FileInputStream openStream() throws FileNotFoundException {
		FileInputStream fis = null;
		try {
			// A missing private file is expected and only moves the search on to external storage.
			fis = this.context.openFileInput("settings.xml");
		} catch (FileNotFoundException e) {
		}
		if (fis == null) {
			final File sd = Environment.getExternalStorageDirectory();
			if (sd.canWrite()) {
				final File f = new File(String.format("%s/Devstudio/%s/settings.xml", sd, context.getPackageName()));
				if (f.exists()) {
					fis = new FileInputStream(f);
				}
			}
		}
		return fis;
	}

}
