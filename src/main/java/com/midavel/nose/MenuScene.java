/*
 * Main menu screen with a stage of buttons, each wired to a listener that carries out its action,
 * plus color constants shared with other classes. The constructor places the buttons in the
 * 480×800 virtual space. show starts the music, analytics, rating prompt and ads, and touch events
 * are unprojected from screen to stage coordinates before they reach the stage.
 */
package com.midavel.nose;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.scenes.scene2d.ui.Button;
import com.midavel.ag.scenes.scene2d.ui.ImageButton;

public final class MenuScene extends BaseScene {
	/**
	 * Shared color constants; CLEAR is white with zero alpha, so anything given it starts fully
	 * transparent.
	 */
	public static final Color
			WHITE = new Color(1f, 1f, 1f, 1f),
			CLEAR = new Color(1f, 1f, 1f, 0f),
			BLACK = new Color(0f, 0f, 0f, 1f),
			RED = new Color(1f, 0f, 0f, 1f),
			YELLOW = new Color(1f, 1f, 0f, 1f),
			GREEN = new Color(0.3f, 0.7f, 0.3f, 1f);
	
	public SoundToggleButton soundButton;
	Vector2 touchPoint = new Vector2();
	private Stage stage;
	public MenuScene(Game game) {
		super(game);
		setBackground(Assets.menu_background);	
		stage = new Stage(game.width, game.height, true);
		Button playButton = new Button("button.play", Assets.btn_play_up, Assets.btn_play_down);
		playButton.x = 81;
		playButton.y = 222;
		playButton.clickListener = new PlayListener(this);
		Button scoreButton = new Button("button.score", Assets.btn_score_up, Assets.btn_score_down);
		scoreButton.x = 221;
		scoreButton.y = 717;
		scoreButton.clickListener = new ScoreListener(this);

		ImageButton moreButton = new ImageButton("button.more", Assets.btn_more);
		// Placed in the top-right corner from the button's own size.
		moreButton.x = game.width - moreButton.width;
		moreButton.y = game.height - moreButton.height;
		moreButton.clickListener = new MoreListener(this);

		ImageButton shareButton = new ImageButton("button.share", Assets.btn_share);
		// The share button shares the top row with the more button; its x is left unset.
		shareButton.y = moreButton.y;
		shareButton.clickListener = new ShareListener(this);
		
		ImageButton achievementButton = new ImageButton("button.achieve", Assets.btn_achievement);
		achievementButton.x = 36;
		achievementButton.y = 595;
		achievementButton.clickListener = new AchieveListener(this);
		
		// The three left-edge buttons stack upward from y 85 with a 5-unit gap; if the like button
		// is 50 tall, the follow button sits at 140 and the sound button above it.
		final int padding = 5;
		ImageButton facebookLikeBtn = new ImageButton("btn.fb.like", Assets.btn_fb_like);
		facebookLikeBtn.x = padding;
		facebookLikeBtn.y = 85;
		facebookLikeBtn.clickListener = new LikeListener(this);
		stage.addActor(facebookLikeBtn);
		ImageButton twitterButton = new ImageButton("btn.twitter", Assets.btn_twitter);
		twitterButton.x = padding;
		twitterButton.y = facebookLikeBtn.y + facebookLikeBtn.height + padding;
		twitterButton.clickListener = new TwitterListener(this);
		stage.addActor(twitterButton);
		soundButton = new SoundToggleButton("button.sound", game);
		soundButton.x = padding;
		soundButton.y = twitterButton.y + twitterButton.height + padding;
		stage.addActor(soundButton);
		
		stage.addActor(playButton);
		stage.addActor(scoreButton);
		stage.addActor(moreButton);
		stage.addActor(shareButton);
		stage.addActor(achievementButton);
	}

	@Override
	public void show() {
		super.show();
		SoundManager.playMusic(SoundManager.music);
		tracker.trackPageView("/menu");
		// The rating prompt is requested every time the menu appears; ads shown here are hidden
		// again by the game scene.
		activity.showAppRater();
		
		activity.ads.show();
	}

	@Override
	public void draw() {
		stage.draw();
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// unproject writes virtual coordinates into the reused touchPoint; the stage takes ints,
		// so fractions are dropped.
		unproject(x, y, this, touchPoint);
		return stage.touchDown((int) touchPoint.x, (int) touchPoint.y, pointer, button);
	}

	@Override
	public boolean touchUp(float x, float y, int pointer, int button) {
		unproject(x, y, this, touchPoint);
		return stage.touchUp((int) touchPoint.x, (int) touchPoint.y, pointer, button);
	}

	@Override
	public boolean touchDownSimple(float x, float y, int pointer) {
		unproject(x, y, this, touchPoint);
		return stage.touchDownSimple((int) touchPoint.x, (int) touchPoint.y, pointer);
	}

}
