/*
 * Plays whole rounds through Player and reads private fields by reflection. This checks that a win
 * unlocks an achievement, shows its hint and stores it, and that stored achievements survive a
 * restart in the same process. The test that seeds a high total score gets a hint on its first
 * win. A win after a restart, with nothing new unlocked, shows no hint.
 */
package com.midavel.nose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.scenes.scene2d.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

	/**
	 * Presses Play, then holds a touch in the middle while 16 ms frames run, up to 100 of them,
	 * until the blade reports a cut. It then releases and expects a combo of exactly 1.
	 */
	private static void playAndWin(Player player) {
		player.tap(240, 271); // Play
		player.down(240, 400);
		for (int i = 0; i < 100 && !player.game.gameScene.blade.cut; i++) {
			player.frames(16);
		}
		player.up(240, 400);
		assertEquals(1, player.game.gameScene.combo);
	}

	private static boolean hintShown(Player player) {
		final Group hint = Player.field(player.game.gameScene, "hintGroup");
		return player.game.gameScene.stage.getActors().contains(hint);
	}

	@Test
	public void aWinUnlocksAndAnnouncesTheNewestAchievement() {
		final Player player = Player.start();
		// Seeds the stored total score so that the single win below is enough to unlock an
		// achievement.
		player.game.preferences.putInteger("KEY_TOTAL_SCORE", 4990);
		playAndWin(player);
		assertTrue(hintShown(player));
		final String[] hint = Player.field(Player.field(player.game.gameScene, "hintLabel"), "lines");
		assertEquals("\"Veteran\"", hint[1]);
		// The stored list has one flag per achievement in order; only the first one is set.
		assertEquals("1,0,0,1,0,0", player.game.preferences.getString("ACHIEVEMENTS", ""));
		player.frames(16);
		final Group group = Player.field(player.game.gameScene, "hintGroup");
		// After one more frame, the font's alpha must equal the hint group's alpha, so the text
		// fades with the group.
		assertEquals(group.color.a, Player.<Color>field(Assets.font, "color").a, 1e-6f); // its text fades in with it
	}

	@Test
	public void unlockedAchievementsLastAcrossStarts() {
		final Player first = Player.start();
		playAndWin(first);
		// again() destroys the first activity and starts a new one in the same process, so only
		// stored data carries the unlock over.
		final Player player = first.again();
		player.tap(76, 635); // achievements
		assertSame(player.game.achievementScene, player.screen());
		final Achievement[] achievements = Player.field(player.game.achievementScene, "achievements");
		assertTrue(achievements[0].unlocked);
		assertFalse(achievements[1].unlocked);
		player.activity.onBackPressed();
		assertSame(player.game.menuScene, player.screen());
		playAndWin(player);
		// Winning again unlocks nothing new, so no hint appears.
		assertFalse(hintShown(player));
		assertEquals(1, player.activity.getSharedPreferences("apprater", 0).getLong("key_playCount", 0));
	}
}
