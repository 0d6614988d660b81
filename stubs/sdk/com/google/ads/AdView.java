// Stand-in for the AdMob SDK's banner view: it asks no ad server, logs the request and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class AdView extends View {

	private final String adUnitId;
	private b listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	public final void loadAd(AdRequest request) {
		Log.i("AdView", "no ad for " + adUnitId);
	}

	/** @param listener told when an ad arrives, which is never here */
	public final void a(b listener) {
		this.listener = listener;
	}
}
