/*
 * Handles the remind-later button: zeroing the launch and play counts restarts both count
 * thresholds, while the stored first-launch time is kept, then the dialog is closed.
 */
package com.midavel.ag.extras;

import android.content.SharedPreferences;
import android.view.View;

import com.midavel.ag.BaseActivity;

final class RateLaterListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final SharedPreferences.Editor editor;

	RateLaterListener(BaseActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public final void onClick(View v) {
		activity.tracker.trackPageView("/rate_later");
		editor.putLong("key_runCount", 0L);
		editor.putLong("key_playCount", 0L);
		editor.commit();
		RateDialog.dialog.dismiss();
	}
}
