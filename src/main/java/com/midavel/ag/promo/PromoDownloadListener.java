/*
 * Click handler for the download button: returns to the parent screen once the promo is ready,
 * then always opens the store page built in PromoScreen.show and records a page view.
 */
package com.midavel.ag.promo;

import com.midavel.ag.Screen;
import com.midavel.ag.extras.AppInfo;
import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class PromoDownloadListener implements ClickListener {

	final PromoScreen promo;

	PromoDownloadListener(PromoScreen promo) {
		this.promo = promo;
	}

	@Override
	public void onClick() {
		if (promo.ready) {
			promo.game.setScreen(promo.parentScreen);
		}
		AppInfo.openUrl(Screen.activity, promo.storeUrl);
		promo.tracker.trackPageView("/promo_goto");
	}
}
