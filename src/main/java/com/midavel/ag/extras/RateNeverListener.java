/*
 * Handles the no-thanks button by tracking the choice, setting the never-show flag so init and
 * showIfNeeded return early from then on, and closing the dialog.
 */
package com.midavel.ag.extras;

import android.content.SharedPreferences;
import android.view.View;

import com.midavel.ag.BaseActivity;

final class RateNeverListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final SharedPreferences.Editor editor;

	RateNeverListener(BaseActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public final void onClick(View v) {
		activity.tracker.trackPageView("/rate_never");
		RateDialog.setNeverShow(editor);
		RateDialog.dialog.dismiss();
	}
}
