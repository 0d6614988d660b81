/*
 * Robolectric tests of the app-rating dialog. They seed or read the apprater preferences directly
 * and drive launches through Player. They check when the dialog first appears, by launch count and
 * days since the first run or by play count, and what each of its three buttons does. After Yes or
 * No, a later launch creates no new dialog.
 */
package com.midavel.nose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
	/**
	 * One day in milliseconds, 86,400,000.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private static SharedPreferences rater() {
		// The rater keeps its counters in this preferences file; mode 0 is MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
	}

	private static void click(Dialog dialog, String text) {
		// The content view's first child is taken to be the row of buttons, and every Button whose
		// text matches is clicked.
		final ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			final View view = buttons.getChildAt(i);
			if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
				view.performClick();
			}
		}
	}

	@Test
	public void theFourthLaunchAfterTwoDaysAsksAndYesOpensTheStoreForGood() {
		// The first run is put two days and a minute back, so only the launch count is still
		// short: three launches show nothing and the fourth asks.
		rater().edit().putLong("key_dateFirstRun", System.currentTimeMillis() - 2 * DAY - 60000).commit();
		final Player player = Player.start().again().again();
		assertNull(ShadowDialog.getLatestDialog());
		final Player fourth = player.again();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		click(dialog, "Yes, sure!");
		assertEquals("http://market.android.com/details?id=com.midavel.nose", fourth.nextIntent().getDataString());
		assertFalse(dialog.isShowing());
		fourth.again();
		// Getting the same dialog back means the next launch created no new one.
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void launchesWithinTwoDaysWaitForSevenPlaysAndLaterStartsOver() {
		final Player player = Player.start().again().again().again();
		assertNull(ShadowDialog.getLatestDialog());
		// Four launches within two days do not ask, but seven plays make the fifth launch ask.
		rater().edit().putLong("key_playCount", 7).commit();
		player.again();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		click(dialog, "Remind me later");
		assertFalse(dialog.isShowing());
		// The default of -1 would show a missing key, so these asserts prove that Remind me later
		// wrote both counters back to 0.
		assertEquals(0, rater().getLong("key_runCount", -1));
		assertEquals(0, rater().getLong("key_playCount", -1));
	}

	@Test
	public void noNeverAsksAgain() {
		// Seven plays are enough for even the very first launch to ask.
		rater().edit().putLong("key_playCount", 7).commit();
		final Player player = Player.start();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog, "No, thanks");
		assertFalse(dialog.isShowing());
		player.again();
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(rater().getBoolean("key_neverShow", false));
	}
}
