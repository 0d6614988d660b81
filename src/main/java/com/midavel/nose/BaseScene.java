/*
 * Common base for the screens. It wires in the game, the activity and its analytics tracker, and
 * makes back leave the app from the menu or return to the menu from anywhere else.
 */
package com.midavel.nose;

import com.midavel.ag.Engine;
import com.midavel.ag.Screen;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public abstract class BaseScene extends Screen {
	public Game game;
	public GameActivity activity;
	public GoogleAnalyticsTracker tracker;
	public BaseScene(Game game) {
		super(game, (byte) 0);
		this.game = game;
		this.activity = (GameActivity) Engine.app;
		this.tracker = activity.tracker;
	}
	
	@Override
	public final void onBack() {
		if (game.getScreen() == game.menuScene) {
			game.exit();
		} else {
			game.setScreen(game.menuScene);
		}
	}
}
