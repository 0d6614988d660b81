/*
 * Robolectric tests of one knife round. Each test taps Play at (240, 271) and then presses at
 * (240, 400), either lifting while the blade cuts to win or lifting at once to miss. They check
 * the GameScene fields, the lines of the tip label, the Audio log and the score preferences.
 * Together these cover scoring, the combo, tips, sounds, the ad banner and the Again, Replay and
 * Submit buttons of the end dialog.
 */
package com.midavel.nose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.midavel.nose.scene.TipGroup;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	private Player player;
	private GameScene scene;

	@Before
	public void play() {
		player = Player.start();
		player.tap(240, 271); // Play
		scene = player.game.gameScene;
	}

	/** Touches down and holds until the knife swings. */
	private void holdUntilSwing() {
		player.down(240, 400);
		// This waits at most 100 frames of 16 ms, about 1.6 s, for the blade to start cutting; the
		// assert below fails if it never does.
		for (int i = 0; i < 100 && !scene.blade.cut; i++) {
			player.frames(16);
		}
		assertTrue(scene.blade.cut);
	}

	private void win() {
		holdUntilSwing();
		player.up(240, 400);
	}

	/**
	 * With no frames between down and up, the blade never gets to cut, so the lift counts as a
	 * miss.
	 */
	private void miss() {
		player.down(240, 400);
		player.up(240, 400);
	}

	private String tip() {
		// Reaches the private label and its lines through Player.field, joined with newlines so
		// the result compares directly with a TipGroup.TIPS entry.
		return String.join("\n", Player.<String[]>field(Player.field(scene.tip, "label"), "lines"));
	}

	private boolean played(String sound) {
		return ShadowLog.getLogsForTag("Audio").stream().anyMatch(log -> log.msg.equals("play sound/" + sound));
	}

	@Test
	public void liftingWhileTheKnifeSwingsWins() {
		assertFalse(player.activity.ads.isVisible());
		win();
		assertEquals(1, scene.combo);
		// A single win scores more than 10 and at most 110, and with nothing earlier the total and
		// best both equal it.
		assertTrue(scene.score > 10 && scene.score <= 110);
		assertEquals(scene.score, scene.game.preferences.getInteger("KEY_TOTAL_SCORE"));
		assertEquals(scene.score, scene.game.preferences.getInteger("KEY_BEST_SCORE"));
		assertTrue(scene.stage.getActors().contains(scene.dialog));
		assertEquals(TipGroup.TIPS[3], tip());
		assertTrue(played("win.ogg"));
	}

	@Test
	public void liftingBeforeTheSwingMisses() {
		miss();
		assertEquals(0, scene.score);
		assertEquals(4, scene.state);
		assertEquals(TipGroup.TIPS[1], tip());
		assertTrue(played("miss.ogg"));
	}

	@Test
	public void holdingThroughTheSwingIsStabbed() {
		holdUntilSwing();
		// Frames run until state reaches 4, the value a miss gave in the test above, or until 100
		// frames have passed.
		for (int i = 0; i < 100 && scene.state != 4; i++) {
			player.frames(16);
		}
		assertTrue(scene.roundActive);
		assertEquals(TipGroup.TIPS[2], tip());
		assertTrue(played("scream.ogg"));
		assertTrue(player.activity.ads.isVisible());
	}

	@Test
	public void againKeepsTheScoreReplayAndANewGameClearItButNotTheBest() {
		win();
		player.tap(240, 137); // Again
		assertEquals(2, scene.state);
		assertFalse(scene.stage.getActors().contains(scene.dialog));
		final int first = scene.score;
		win();
		assertEquals(2, scene.combo);
		// With the combo at 2, the second win adds more than 20 to the kept score.
		assertTrue(scene.score > first + 20);
		final int best = scene.score;
		player.tap(240, 137); // Again
		miss();
		player.tap(320, 137); // Replay, beside Submit
		assertEquals(0, scene.score);
		assertEquals(0, scene.combo);
		win();
		// After Replay the score restarts at 0, so this single win stays below the earlier two-win
		// score; the best keeps that score while the total adds both runs.
		assertTrue(scene.score < best);
		assertEquals(best, scene.game.preferences.getInteger("KEY_BEST_SCORE"));
		assertEquals(best + scene.score, scene.game.preferences.getInteger("KEY_TOTAL_SCORE"));
		player.activity.onBackPressed();
		player.tap(240, 271); // Play
		assertEquals(0, scene.score);
	}

	@Test
	public void submitOpensTheScorePageWithItsCode() throws Exception {
		win();
		player.tap(240, 137); // Again
		miss();
		player.tap(160, 137); // Submit
		final Uri page = player.nextIntent().getData();
		assertEquals("/score/com.midavel.nose", page.getPath());
		assertEquals(String.valueOf(scene.score), page.getQueryParameter("score"));
		final MessageDigest md5 = MessageDigest.getInstance("MD5");
		// The expected code is the MD5 of score, the t parameter and the salt concatenated, as 32
		// lower-case hex digits; %032x keeps any leading zeros.
		md5.update((scene.score + page.getQueryParameter("t") + "YOUR_SALT").getBytes());
		assertEquals(String.format("%032x", new BigInteger(1, md5.digest())), page.getQueryParameter("code"));
	}
}
