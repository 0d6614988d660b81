/*
 * Fetches the promo list from the server in the background, caches it in preferences and
 * prefetches the chosen promo's image. request runs off the UI thread and keeps the parsed reply
 * in the inherited json field. PromoTask calls onSuccess on the UI thread only when request
 * returned "ok". PromoScreen.findPromo reads only the cached list, so no promo can show until this
 * task has succeeded at least once.
 */
package com.midavel.ag.promo;

import android.text.TextUtils;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.Engine;
import com.midavel.ag.extras.AppInfo;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetch the promo information and, if necessary, prefetch the promo image.
 */
public final class PromoFetchTask extends PromoTask {

	@Override
	protected final String request(Object... params) {
		HttpParams httpParams = createHttpParams();
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		String channel = BaseActivity.channel;
		String packageName = activity.getPackageName();
		String version = AppInfo.getVersionName(activity);
		int runCount = activity.getPrefInt("KEY_RUN_COUNT");
		// The query carries the channel, this app's package name, its version name and the stored
		// run count.
		HttpGet get = new HttpGet(String.format("http://m.gamestudio.example/promo.json?channel=%s&f=%s&version=%s&run_count=%s", channel, packageName, version, runCount));
		String msg = "error"; 
		try {
			HttpResponse response = httpClient.execute(get);
			int code = response.getStatusLine().getStatusCode();
			if (code == HttpStatus.SC_OK) {
				String json = EntityUtils.toString(response.getEntity());
				// Only a 200 reply whose body parses as a JSON object yields "ok"; other codes are
				// logged and exceptions printed, leaving "error".
				this.json = new JSONObject(json);
				msg = "ok";
			} else {
				Engine.app.log("gamestudio", "server status code " + code);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace(System.err);
		} catch (IOException e) {
			e.printStackTrace(System.err);
		} catch (JSONException e) {
			e.printStackTrace(System.err);
		}
		return msg;
	}

	@Override
	final void onSuccess() {
		activity.putPref("KEY_PROMO", json.toString());
		JSONObject promo = PromoScreen.findPromo();
		if (promo != null) {
			String imageName = PromoScreen.getPromoImage(promo);
			// The image is fetched only when the promo names one and no file for it exists yet, so
			// an image already on disk is reused.
			if (!TextUtils.isEmpty(imageName) && !PromoScreen.getPromoFile(imageName).exists()) {
				new PromoImageTask().execute(imageName);
			}
		}
	}
}
