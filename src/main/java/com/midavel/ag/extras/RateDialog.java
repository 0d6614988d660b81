/*
 * Rate-this-app prompt driven by counters in the "apprater" shared preferences. init counts
 * launches and records the first launch time; showIfNeeded builds a three-button dialog once
 * thresholds are met, and the three listeners share one editor and the static dialog to record the
 * choice and close it. The never-show flag, set by the yes and no buttons, makes both init and
 * showIfNeeded return early.
 */
package com.midavel.ag.extras;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.screen.ScreenInfo;

public final class RateDialog {

	/**
	 * Static state read by the listeners; init must run before showIfNeeded so appName and
	 * packageName are set.
	 */
	static String appName;
	static String packageName;
	/**
	 * Holds the dialog currently shown, so listeners and dismiss can close it.
	 */
	static Dialog dialog;

	public static void init(BaseActivity activity) {
		appName = AppInfo.getAppName(activity);
		packageName = activity.getPackageName();
		SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("key_neverShow", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		// Increment launch counter
		long launch_count = prefs.getLong("key_runCount", 0L) + 1L;
		editor.putLong("key_runCount", launch_count);
		// Get date of first launch
		Long date_firstLaunch = Long.valueOf(prefs.getLong("key_dateFirstRun", 0L));
		// The first-launch time is written only when none is stored, so the two-day wait counts
		// from the first recorded run.
		if (date_firstLaunch.longValue() == 0L) {
			date_firstLaunch = Long.valueOf(System.currentTimeMillis());
			editor.putLong("key_dateFirstRun", date_firstLaunch);
		}
		// commit writes synchronously, so the counts are stored before any later read.
		editor.commit();
	}

	public static void showIfNeeded(BaseActivity mContext) {
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("key_neverShow", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		long launch_count = prefs.getLong("key_runCount", 0L);
		// Wait at least for 4 game launches
		boolean launch_condition = launch_count >= 4L;
		Long date_firstLaunch = Long.valueOf(prefs.getLong("key_dateFirstRun", 0L));
		// Wait 2 days after the first launch
		boolean time_condition = System.currentTimeMillis() >= date_firstLaunch.longValue() + 172800000L;
		Long play_count = Long.valueOf(prefs.getLong("key_playCount", 0L));
		// Or at least 7 plays
		boolean retry_condition = play_count.longValue() >= 7L;
		// With 5 launches but one day since the first run, launch is true and time false, so the
		// dialog shows only if at least 7 plays were counted.
		if ((launch_condition && time_condition) || retry_condition) {
			mContext.tracker.trackPageView("/rate_shown");
			// Closes any earlier dialog so only one is held in the static field.
			if (dialog != null) {
				dialog.dismiss();
			}
			dialog = new Dialog(mContext);
			dialog.setTitle("Please rate our game, thanks!");
			LinearLayout ll = new LinearLayout(mContext);
			ll.setOrientation(LinearLayout.VERTICAL);
			TextView tv = new TextView(mContext);
			tv.setText("If you enjoy playing " + appName + ", please take a moment to rate it. It would help us a lot. Thanks for your support!");
			// Text width is half the screen width but never below 240.
			tv.setWidth(Math.max(240, ScreenInfo.getWidth() / 2));
			tv.setPadding(4, 0, 4, 10);
			ll.addView(tv);
			Button b1 = new Button(mContext);
			b1.setText("Yes, sure!");
			// All three listeners share this editor, opened on the same preferences.
			b1.setOnClickListener(new RateYesListener(mContext, editor));
			ll.addView(b1);
			Button b2 = new Button(mContext);
			b2.setText("Remind me later");
			b2.setOnClickListener(new RateLaterListener(mContext, editor));
			ll.addView(b2);
			Button b3 = new Button(mContext);
			b3.setText("No, thanks");
			b3.setOnClickListener(new RateNeverListener(mContext, editor));
			ll.addView(b3);
			dialog.setContentView(ll);
			dialog.show();
		}
	}

	public static void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * A null editor is ignored; otherwise the flag is committed at once.
	 */
	protected static void setNeverShow(SharedPreferences.Editor editor) {
		if (editor != null) {
			editor.putBoolean("key_neverShow", true);
			editor.commit();
		}
	}
	
}
