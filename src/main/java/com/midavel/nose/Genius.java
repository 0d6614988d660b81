/*
 * Achievement at row y 250 that unlocks when a single run's score reaches 1000.
 */
package com.midavel.nose;

final class Genius extends Achievement {

	Genius(AchievementScene scene, String title, String description) {
		super(scene, title, description, 250);
	}

	@Override
	final boolean checkCondition(Game game) {
		return game.gameScene.score >= 1000;
	}
}
