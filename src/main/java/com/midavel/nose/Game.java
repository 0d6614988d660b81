/*
 * Builds the 480×800 game. It opens the preferences store, loads assets and sounds, then creates
 * the menu, play and achievement screens and starts on the menu. Assets must load before any
 * scene, and the achievement screen reads preferences.
 */
package com.midavel.nose;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.BaseGame;
import com.midavel.ag.Engine;
import com.midavel.ag.Preferences;
import com.midavel.ag.Screen;

public class Game extends BaseGame {
	static {
		System.loadLibrary("fg");
	}
	public MenuScene menuScene;
	public GameScene gameScene;
	public AchievementScene achievementScene;
	Preferences preferences;
	@Override
	public Screen createScreen() {
		this.width = 480;
		this.height = 800;
		setupViewport();
		
		BaseActivity activity = Engine.app;
		preferences = activity.getPreferences(activity.getPackageName());

		AssetLoader.load(Assets.class, "image/pack");
		
		SoundManager.init(this);
		menuScene = new MenuScene(this);
		gameScene = new GameScene(this);
		// The native call returns the scene to keep, and it replaces the one just built.
		gameScene = jniInitEngine(this, gameScene);
		achievementScene = new AchievementScene(this);
		return menuScene;
	}
	
	private native GameScene jniInitEngine(Game game, GameScene scene);

}
