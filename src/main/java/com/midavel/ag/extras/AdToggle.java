/*
 * Runs on the UI thread and animates the banner to match its visible flag at the moment it runs.
 */
package com.midavel.ag.extras;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class AdToggle implements Runnable {

	private final AdBanner owner;
	
	AdToggle(AdBanner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		final boolean visible = owner.visible;
		final Animation animation = visible ? owner.slideIn : owner.slideOut;
		final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) owner.adView.getLayoutParams();
		// Clears any negative margin left by applyTopMargin so both animations start from the
		// view's laid-out position.
		lp.topMargin = 0;
		owner.adView.setLayoutParams(lp);
		owner.adView.startAnimation(animation);
	}
	
}
