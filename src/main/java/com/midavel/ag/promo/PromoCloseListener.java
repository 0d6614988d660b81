/*
 * Click handler for the close button: sends the game back to the screen the promo was shown over.
 */
package com.midavel.ag.promo;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class PromoCloseListener implements ClickListener {

	final PromoScreen promo;

	PromoCloseListener(PromoScreen promo) {
		this.promo = promo;
	}

	@Override
	public void onClick() {
		promo.game.setScreen(promo.parentScreen);
	}
}
