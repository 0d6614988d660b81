/*
 * Achievement at row y 340 that unlocks when the score summed over all runs, kept in preferences,
 * reaches 5000.
 */
package com.midavel.nose;

final class Veteran extends Achievement {

	Veteran(AchievementScene scene, String title, String description) {
		super(scene, title, description, 340);
	}

	@Override
	final boolean checkCondition(Game game) {
		return game.gameScene.totalScore >= 5000;
	}
}
