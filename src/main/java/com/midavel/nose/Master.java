/*
 * Achievement at row y 160 that unlocks when a single run's score reaches 3000.
 */
package com.midavel.nose;

final class Master extends Achievement {

	Master(AchievementScene scene, String title, String description) {
		super(scene, title, description, 160);
	}

	@Override
	final boolean checkCondition(Game game) {
		return game.gameScene.score >= 3000;
	}
}
