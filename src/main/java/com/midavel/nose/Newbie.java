/*
 * Achievement at row y 610 that unlocks after the first won round of a run, when combo rises above
 * zero.
 */
package com.midavel.nose;

final class Newbie extends Achievement {

	Newbie(AchievementScene scene, String title, String description) {
		super(scene, title, description, 610);
	}

	@Override
	final boolean checkCondition(Game game) {
		return game.gameScene.combo > 0;
	}
}
