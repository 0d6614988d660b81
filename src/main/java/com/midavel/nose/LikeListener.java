/*
 * Menu click handler that plays the button sound and asks the activity to open its like page.
 */
package com.midavel.nose;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class LikeListener implements ClickListener {
	final MenuScene menu;
	
	LikeListener(MenuScene menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick() {
		SoundManager.play(SoundManager.buttonSound);
		menu.activity.likeOnFacebook();
	}
}
