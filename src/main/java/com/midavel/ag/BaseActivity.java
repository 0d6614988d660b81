/*
 * Hosts a game on Android: onCreate fills the static Engine fields and Screen.activity, then sets
 * up settings, crash reporting, the rating dialog, the analytics session, score links, the ad
 * banner and a promo fetch, and only then builds the game and its view. Game code reaches the
 * activity through Engine.app and calls its final helpers for preferences, music, sharing, scores
 * and links. Lifecycle and Back events go to the view and to whichever screen the game shows at
 * the time. Subclasses supply the game and the two ids.
 */
package com.midavel.ag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.midavel.ag.audio.Audio;
import com.midavel.ag.audio.Music;
import com.midavel.ag.extras.AdBanner;
import com.midavel.ag.extras.AppInfo;
import com.midavel.ag.extras.CrashReporter;
import com.midavel.ag.extras.RateDialog;
import com.midavel.ag.extras.ScoreSubmitter;
import com.midavel.ag.extras.Settings;
import com.midavel.ag.files.Files;
import com.midavel.ag.graphics.GL10;
import com.midavel.ag.promo.PromoFetchTask;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/** The activity that hosts a game: it sets the engine up, shows the game's view and the ad banner, and serves the game. */
public abstract class BaseActivity extends Activity {

	/** Where this build is published: named in crash reports and promo requests */
	public static String source = "market";
	/**
	 * Public and static, so any code can read or replace it; nothing in this class reads it.
	 */
	public static String channel = "market";

	private static final String SCORE_HOST = "m.gamestudio.example";
	private static final String FACEBOOK_URL = "http://www.facebook.com/midavel";
	private static final String TWITTER_URL = "http://twitter.com/midavel";

	/**
	 * Set in onCreate before the game is created, because each Screen copies it in its
	 * constructor.
	 */
	public GoogleAnalyticsTracker tracker;
	/**
	 * Its view is laid over the game view and fills the width.
	 */
	public AdBanner ads;
	/** The game's music, made through Engine.audio */
	public Music music;

	private Settings settings;
	private ScoreSubmitter scoreSubmitter;
	private BaseGame game;
	private GameView view;

	/**
	 * Called once, after the Engine fields and Screen.activity are set, so the game and its
	 * screens may use them.
	 */
	protected abstract BaseGame createGame();

	protected abstract String getAdMobId();

	protected abstract String getAnalyticsId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Engine.app = this;
		Engine.files = new Files(getAssets());
		Engine.graphics = new Graphics(this);
		Engine.gl = new GL10();
		Engine.audio = new Audio();
		Screen.activity = this;
		new CrashReporter().install(this);
		settings = new Settings(this);
		putPref("KEY_RUN_COUNT", getPrefInt("KEY_RUN_COUNT") + 1);
		RateDialog.init(this);
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession(getAnalyticsId(), this);
		scoreSubmitter = new ScoreSubmitter(this, SCORE_HOST);
		ads = new AdBanner(this, getAdMobId());
		new PromoFetchTask().execute();
		game = createGame();
		view = new GameView(this, game);
		setContentView(view);
		addContentView(ads.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		game.create();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The view resumes first, and then the shown screen.
		view.resume();
		game.getScreen().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		music.dispose();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back does only what the shown screen's onBackPressed does and
		// never finishes the activity by itself.
		game.getScreen().onBackPressed();
	}

	public final Preferences getPreferences(String name) {
		// Each call wraps the private shared preferences of that name in a new Preferences.
		return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
	}

	/** Stores the value in the settings, which are saved at once. */
	public final void putPref(String key, Object value) {
		settings.put(key, value);
		settings.save();
	}

	public final String getPrefString(String key) {
		return settings.getString(key);
	}

	public final long getPrefLong(String key) {
		return settings.getLong(key);
	}

	public final int getPrefInt(String key) {
		return settings.getInt(key);
	}

	public final void log(String tag, String message) {
		Log.i(tag, message);
	}

	public final void pauseMusic() {
		// Guarded so that pausing music that is not running does nothing.
		if (music.isRunning()) {
			music.pause();
		}
	}

	public final void playMusic() {
		music.start();
	}

	public final void showAppRater() {
		RateDialog.showIfNeeded(this);
	}

	public final void share() {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The text is the app name, looked up by the resource name "app_name", followed by a store
		// link built from this package name.
		intent.putExtra(Intent.EXTRA_TEXT, String.format("%s http://market.android.com/details?id=%s",
				getString(AppInfo.getResourceId(this, "app_name", "string")), getPackageName()));
		startActivity(Intent.createChooser(intent, "Share"));
	}

	public final void shareScore(int score) {
		// The submitter, built in onCreate with SCORE_HOST, does the submitting; the leaderboard
		// and more-games calls below use it as well.
		scoreSubmitter.submitScore(score);
	}

	public final void showLeaderboard() {
		scoreSubmitter.openScoreList();
	}

	public final void showMoreGames() {
		scoreSubmitter.openMore();
	}

	public final void likeOnFacebook() {
		// The two social pages open through AppInfo.openUrl with the fixed URLs above.
		AppInfo.openUrl(this, FACEBOOK_URL);
	}

	public final void followOnTwitter() {
		AppInfo.openUrl(this, TWITTER_URL);
	}
}
