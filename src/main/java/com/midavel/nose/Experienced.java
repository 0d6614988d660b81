/*
 * Achievement at row y 430 that unlocks once the current winning streak reaches 15.
 */
package com.midavel.nose;

final class Experienced extends Achievement{

	Experienced(AchievementScene scene, String title, String description) {
		super(scene, title, description, 430);
	}

	@Override
	final boolean checkCondition(Game game) {
		return game.gameScene.combo >= 15;
	}
}
