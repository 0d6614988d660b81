/*
 * Starts a fresh game before each test and drives the menu through taps given in the game's
 * 480x800 units, with y up. It checks the pages and intents each button opens, the sound toggle
 * and its saved preference, and how Back moves from the game to the menu and then exits.
 */
package com.midavel.nose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private Player player;

	@Before
	public void start() {
		player = Player.start();
	}

	/**
	 * Taps the point, then returns the data URI of the next activity the tap started.
	 */
	private String opened(float x, float y) {
		player.tap(x, y);
		return player.nextIntent().getDataString();
	}

	@Test
	public void linksOpenTheirPages() {
		// The first button opens the leaderboard and the second opens the more-games page; the
		// remaining two open the social pages.
		assertEquals("http://m.gamestudio.example/score/com.midavel.nose/list/1?n=Poke%20Nose", opened(271, 749));
		assertEquals("http://m.gamestudio.example/more?f=com.midavel.nose", opened(448, 768));
		assertEquals("http://www.facebook.com/midavel", opened(37, 117));
		assertEquals("http://twitter.com/midavel", opened(37, 186));
		player.tap(32, 768); // Share
		final Intent chooser = player.nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, and the send intent carries the app name followed by
		// the store link.
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Poke Nose http://market.android.com/details?id=com.midavel.nose", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void soundToggleSwitchesMusicAndSoundsAndIsSaved() {
		// Turning the sound off stops the music and saves false under KEY_SOUND, in preferences
		// named after the package.
		player.tap(37, 255); // sound off
		assertFalse(player.activity.music.isRunning());
		assertFalse(player.activity.getSharedPreferences("com.midavel.nose", 0).getBoolean("KEY_SOUND", true));
		player.tap(271, 749); // Score, silent
		// With the sound off, the button press logs nothing under the Audio tag.
		assertTrue(ShadowLog.getLogsForTag("Audio").isEmpty());
		player.tap(37, 255); // sound on
		assertTrue(player.activity.music.isRunning());
		assertTrue(player.activity.getSharedPreferences("com.midavel.nose", 0).getBoolean("KEY_SOUND", false));
		player.tap(271, 749);
		// With the sound back on, the same press logs the button sound.
		assertEquals("play sound/button.ogg", ShadowLog.getLogsForTag("Audio").get(0).msg);
	}

	@Test
	public void playThenBackReturnsToTheMenuAndBackFromTheMenuExits() {
		player.tap(240, 271); // Play
		assertSame(player.game.gameScene, player.screen());
		// The banner is hidden while the game screen is shown.
		assertFalse(player.activity.ads.isVisible());
		player.activity.onBackPressed();
		assertSame(player.game.menuScene, player.screen());
		assertTrue(player.activity.music.isRunning());
		assertTrue(player.activity.ads.isVisible());
		assertFalse(player.activity.isFinishing());
		// Back on the menu finishes the activity.
		player.activity.onBackPressed();
		assertTrue(player.activity.isFinishing());
	}
}
