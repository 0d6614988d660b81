/*
 * Callback handed to the ad view that re-applies the upward offset each time it fires while the
 * banner is hidden.
 */
package com.midavel.ag.extras;

import com.midavel.ag.BaseActivity;

final class BannerCallback implements com.google.ads.b {

	private final AdBanner owner;
	private final BaseActivity activity;

	BannerCallback(AdBanner owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	// Keeps a hidden banner pushed above its container.
	@Override
	public final void a() {
		if (!owner.visible) {
			owner.applyTopMargin(activity);
		}
	}
}
