/*
 * Reacts to the end of an animation on an ad banner; its start and repeat callbacks do nothing.
 */
package com.midavel.ag.extras;

import android.view.animation.Animation;

import com.midavel.ag.BaseActivity;

final class SlideOutListener implements Animation.AnimationListener {

	private final AdBanner owner;
	private final BaseActivity activity;

	SlideOutListener(AdBanner owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	// Pushes the banner, once slid out, above its container.
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The check is made when the animation ends, so a banner made visible again meanwhile is
		// not moved.
		if (!owner.visible) {
			owner.applyTopMargin(activity);
		}
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
