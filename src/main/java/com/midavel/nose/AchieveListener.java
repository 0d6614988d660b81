/*
 * Menu click handler that plays the button sound, switches to the achievement screen and records
 * that page view with the analytics tracker.
 */
package com.midavel.nose;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class AchieveListener implements ClickListener {
	final MenuScene menu;
	
	AchieveListener(MenuScene menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick() {
		SoundManager.play(SoundManager.buttonSound);
		menu.game.setScreen(menu.game.achievementScene);
		menu.tracker.trackPageView("/achievement");
	}
}
