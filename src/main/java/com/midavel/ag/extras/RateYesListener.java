/*
 * Handles the rate button: tracks the choice, sets the never-show flag so the prompt stops
 * appearing, opens the store page built from RateDialog.packageName in a viewing activity, and
 * then closes the dialog.
 */
package com.midavel.ag.extras;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.midavel.ag.BaseActivity;

final class RateYesListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final SharedPreferences.Editor editor;

	RateYesListener(BaseActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public final void onClick(View v) {
		activity.tracker.trackPageView("/rate_yes");
		RateDialog.setNeverShow(editor);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=" + RateDialog.packageName)));
		RateDialog.dialog.dismiss();
	}
}
