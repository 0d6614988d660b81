/*
 * Android entry activity that creates the Game and supplies the ad and analytics identifiers to
 * the base activity.
 */
package com.midavel.nose;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.BaseGame;

public class GameActivity extends BaseActivity {

	@Override
	protected BaseGame createGame() {
		return new Game();
	}

	@Override
	protected String getAdMobId() {
		return "YOUR_ADMOB_PUBLISHER_ID";
	}

	@Override
	protected String getAnalyticsId() {
		return "UA-XXXXXXXX-X";
	}
	
}
