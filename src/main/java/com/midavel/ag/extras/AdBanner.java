/*
 * Wraps a banner ad view in a relative layout and slides it in or out of sight. The constructor
 * picks the ad unit id, requests an ad, attaches a callback and builds both animations once. show
 * and hide flip the shared visible flag and post AdToggle to the UI thread, which reads that flag
 * to pick an animation. BannerCallback reads the same flag and keeps a hidden banner shifted
 * upward through applyTopMargin.
 */
package com.midavel.ag.extras;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.math.Randoms;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

/** 广告条 */
public final class AdBanner {

	final AdView adView;
	final RelativeLayout container;
	final BaseActivity activity;
	final Animation slideIn;
	final Animation slideOut;
	/**
	 * One runnable is reused for every toggle; it reads visible when it runs, so each post acts on
	 * the latest state.
	 */
	final Runnable toggleTask = new AdToggle(this);
	
	/**
	 * Starts true to match a freshly added banner; only setVisible changes it, while AdToggle and
	 * BannerCallback read it directly.
	 */
	boolean visible = true;

	public AdBanner(BaseActivity activity, String adId) {
		this.activity = activity;
		// The promo config stored in preferences may replace the id passed in; see pickAdId.
		final String finalId = pickAdId(adId);
		adView = new AdView(activity, AdSize.a, finalId);
		adView.loadAd(new AdRequest());
		adView.a(new BannerCallback(this, activity));
		adView.bringToFront();
		container = new RelativeLayout(activity);
		// Wrap-content params here are RelativeLayout params, which extend margin params, so
		// applyTopMargin and AdToggle can cast them.
		container.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// Both animations are built once and reused by every later show and hide.
		slideIn = createSlideInUp(adView);
		slideOut = createSlideOutDown(adView, activity);
	}

	public final boolean isVisible() {
		return visible;
	}

	/** Picks an admob id from the promo config by its percent weights, else keeps the given one. */
	private String pickAdId(String adId) {
		// Entries are checked in order, adding their percents to a running sum compared with one
		// roll. With a roll of 55 and entries of 30 and 40, the sum is 30 (no match), then 70, so
		// the second entry's id is returned. If the percents add up to less than the roll, or the
		// config is empty, unparsable or has no ads array, the given id is kept.
		try {
			final String promoString = activity.getPrefString("KEY_PROMO");
			if (TextUtils.isEmpty(promoString)) {
				return adId;
			}
			final JSONObject promo = new JSONObject(promoString);
			if (!promo.has("ads")) {
				return adId;
			}
			final JSONArray ads = promo.getJSONArray("ads");
			final int len = ads.length();
			final int rate = Randoms.nextPercent();
			int sum = 0;
			for (int i = 0 ; i < len ; i++) {
				if (ads.isNull(i)) {
					continue;
				}
				final JSONObject ad = ads.getJSONObject(i);
				// Entries lacking an id or percent, or whose name is not the admob tag, are
				// skipped and add nothing to the running sum.
				if (!ad.has("id") 
						|| !ad.has("name") || !"admob".equals(ad.getString("name"))
						|| !ad.has("percent")) {
					continue;
				}
				final int percent = ad.getInt("percent");
				sum += percent;
				if (rate <= sum) {
					return ad.getString("id");
				}
			}
		} catch (Exception e) {
			// Any JSON or type error ends the search; the given id is returned below.
			e.printStackTrace(System.err);
		}
		return adId;
	}

	/**
	 * Pushes the ad view up by 50 density-independent pixels with a negative top margin; at
	 * density 2.0 that is -100 px.
	 */
	protected final void applyTopMargin(Activity activity) {
		final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) adView.getLayoutParams();
		final float density = activity.getResources().getDisplayMetrics().density;
		lp.topMargin = (int) (-50 * density);
		adView.setLayoutParams(lp);
	}

	public final View getView() {
		return container;
	}

	private void setVisible(boolean visible) {
		// Only a real change posts the toggle, so repeated show or hide calls start no extra
		// animation; the flag is set before posting so the toggle sees the new value.
		if (this.visible != visible) {
			this.visible = visible;
			activity.runOnUiThread(toggleTask);
		}
	}

	public final void show() {
		setVisible(true);
	}

	public final void hide() {
		setVisible(false);
	}

	/**
	 * Slides the view from one full height of itself below its place up into place over one
	 * second.
	 */
	private static Animation createSlideInUp(View view) {
	    final TranslateAnimation an = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
	    an.setDuration(1000);
	    return an;
	}

	/**
	 * Reverse of the slide-in: moves the view down by its own height over one second, with a
	 * listener that is given this banner and the activity.
	 */
	private Animation createSlideOutDown(View view, BaseActivity activity){
	    final TranslateAnimation an = new TranslateAnimation(
	            TranslateAnimation.RELATIVE_TO_SELF, 0,
	            TranslateAnimation.RELATIVE_TO_SELF, 0,
	            TranslateAnimation.RELATIVE_TO_SELF, 0,
	            TranslateAnimation.RELATIVE_TO_SELF, 1);
	    an.setDuration(1000);
	    an.setAnimationListener(new SlideOutListener(this, activity));
	    return an;
	}
	
}
