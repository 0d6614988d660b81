// Stand-in for the Google Analytics SDK's tracker: it logs the pages it is given and sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public final class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	private String accountId;

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public final void startNewSession(String accountId, Context context) {
		this.accountId = accountId;
	}

	public final void trackPageView(String page) {
		Log.i("GoogleAnalyticsTracker", accountId + " " + page);
	}
}
