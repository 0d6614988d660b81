/*
 * Menu click handler that plays the button sound and switches to the game scene, whose show starts
 * a fresh run.
 */
package com.midavel.nose;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class PlayListener implements ClickListener {
	final MenuScene menu;
	
	PlayListener(MenuScene menu) {
		this.menu = menu;
	}

	@Override
	public void onClick() {
		SoundManager.play(SoundManager.buttonSound);
		menu.game.setScreen(menu.game.gameScene);
	}
}
