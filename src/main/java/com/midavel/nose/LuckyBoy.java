/*
 * Achievement at row y 520 that unlocks once the current winning streak reaches 5.
 */
package com.midavel.nose;

final class LuckyBoy extends Achievement {

	LuckyBoy(AchievementScene scene, String title, String description) {
		super(scene, title, description, 520);
	}

	@Override
	final boolean checkCondition(Game game) {
		return game.gameScene.combo >= 5;
	}
}
