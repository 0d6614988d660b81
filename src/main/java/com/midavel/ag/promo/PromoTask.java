package com.midavel.ag.promo;

import android.os.AsyncTask;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.Engine;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * request() runs off the UI thread. onSuccess() runs on the UI thread and only when request()
 * returned "ok".
 */
public abstract class PromoTask extends AsyncTask<Object, Object, Object> {

	BaseActivity activity = Engine.app;
	
	@Override
	protected Object doInBackground(Object... args) {
		return request(args);
	}
	
	/**
	 * This method should run on background, and what's returned by this method
	 * will passed to {@link #onPostExecute(Object)} as {@code result}.
	 * @param params the params passed to {@code execute()}. You should check the type.
	 * @return the return value to {@code onPostExecute()}, "ok" on success, otherwise "error"
	 */
	protected abstract String request(Object... params);
	
	@Override
	protected void onPostExecute(Object result) {
		// The shown request implementations always return "ok" or "error", never null.
		String msg = (String) result;
		super.onPostExecute(result);
		if (msg.equals("ok")) {
			onSuccess();
		}
	}

	abstract void onSuccess();

	/**
	 * This is written by request() in the background and read by onSuccess() after it.
	 */
	protected JSONObject json;

	/**
	 * Each request gets 3 s to connect and 10 s per wait for data.
	 */
	protected static HttpParams createHttpParams() {
		HttpParams params = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used. 
		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT) 
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 10000;
		HttpConnectionParams.setSoTimeout(params, timeoutSocket);
		return params;
	}
}
