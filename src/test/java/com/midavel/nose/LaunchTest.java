/*
 * Starts the game once per test and checks what launch sets up: the menu screen with music and
 * banner, an analytics page view and an ad request, the counters, the crash handler, and every
 * asset.
 */
package com.midavel.nose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.extras.CrashReporter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsTheMenuWithMusicAndBanner() {
		final Player player = Player.start();
		assertSame(player.game.menuScene, player.screen());
		assertTrue(player.activity.music.isRunning());
		assertTrue(player.activity.ads.isVisible());
		// The tracker's log must include a page view whose path ends with "/menu".
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().anyMatch(log -> log.msg.endsWith("/menu")));
		// The first ad view log ends with the placeholder publisher id, which is the id the game
		// supplies.
		assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.endsWith("YOUR_ADMOB_PUBLISHER_ID"));
		// onCreate adds one to a run count that starts at 0, so a first launch stores 1.
		assertEquals(1, player.activity.getPrefInt("KEY_RUN_COUNT"));
		assertEquals(1, player.activity.getSharedPreferences("apprater", 0).getLong("key_runCount", 0));
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
	}

	@Test
	public void everyAssetIsLoaded() throws Exception {
		Player.start();
		// Reads each public field of Assets as a static field, through get(null), and fails on the
		// first one still null.
		for (Field field : Assets.class.getFields()) {
			assertNotNull(field.getName(), field.get(null));
		}
	}
}
