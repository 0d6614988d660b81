/*
 * Play screen for a single-tap round: a touch presses the finger and starts the blade, and the
 * release decides the round by blade.cut. A win adds streak and reaction-time points, updates best
 * and total scores in preferences, checks achievements and may slide in a hint. A miss shows game
 * over. The state field gates input so each round resolves once; show, restart and retry reset the
 * actors for the next round.
 */
package com.midavel.nose;

import android.content.Context;
import android.content.SharedPreferences;

import com.midavel.ag.graphics.g2d.HAlignment;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.scenes.scene2d.actions.Delay;
import com.midavel.ag.scenes.scene2d.actions.FadeIn;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.ui.Image;
import com.midavel.ag.scenes.scene2d.ui.Label;
import com.midavel.nose.scene.DialogGroup;
import com.midavel.nose.scene.Finger;
import com.midavel.nose.scene.Fly;
import com.midavel.nose.scene.Hero;
import com.midavel.nose.scene.Knife;
import com.midavel.nose.scene.Scoreboard;
import com.midavel.nose.scene.TipGroup;

public class GameScene extends BaseScene{
	public Hero nose;
	Scoreboard scoreBar;
	public Finger finger;
	public Knife blade;
	TipGroup tip;
	DialogGroup dialog;
	Stage stage;
	Vector2 touchPoint = new Vector2();
	
	/**
	 * Native comparison; when it returns true, the current score becomes the stored best.
	 */
	private native boolean compute(final float score, final float bestScore);
	
	/**
	 * Wins in a row in this run. show and restart clear it, retry keeps it, and it sets blade
	 * difficulty.
	 */
	int combo;
	int score;
	int bestScore;
	int totalScore;
	/**
	 * Zero means no timer is running; startTimer sets it, and a winning release reads and clears
	 * it.
	 */
	long startTime;
	
	// 1: first round with tip, 2: next round, 3: finger pressed, 4: round over
	int state;
	
	
	public GameScene(Game game) {
		super(game);
		final float viewWidth = game.width;
		final float viewHeight = game.height;
		
		stage = new Stage(viewWidth, viewHeight, true);
		setBackground(Assets.game_background);
		scoreBar = new Scoreboard();
		scoreBar.x = viewWidth - scoreBar.width;
		scoreBar.y = viewHeight - scoreBar.height;
		nose = new Hero(game);
		
		blade = new Knife(game);
		finger = new Finger(game);
		finger.setCutter(blade);
		
		Fly light = new Fly("light", Assets.light, blade);
		tip = new TipGroup();
		
		dialog = new DialogGroup(game);
		
		stage.addActor(nose);
		stage.addActor(finger);
		stage.addActor(blade);
		stage.addActor(light);
		stage.addActor(scoreBar);
		
		// Achievement hint panel, built transparent just above the top edge (y = game height) and
		// added to the stage only when an achievement unlocks.
		hintGroup = new Group("achievement.hint.group");
		Image background = new Image("achievement.hint.background", Assets.dialog);

		
		Assets.font.setScale(0.9f);
		Label title = new Label("achievement.hint.title", Assets.font, "Congratulations!");
		Assets.font.setScale(0.9f);
		title.width = Assets.font.getBounds("Congratulations").width;
		title.height = Assets.font.getBounds("Congratulations").height;
		title.x = (background.width - title.width)/2;
		title.y = background.height - 36;
		title.color.set(MenuScene.RED);
		
		hintGroup.width = background.width;
		hintGroup.height = background.height;
		
		hintLabel = new Label("hint", Assets.font);
		hintLabel.y = 5;
		hintGroup.y = game.height;
		hintGroup.x = (game.width - background.width) / 2;
		
		hintGroup.addActor(background);
		hintGroup.addActor(title);
		hintGroup.addActor(hintLabel);
		
		hintGroup.color.set(MenuScene.CLEAR);
	}
	
	private Group hintGroup;
	private Label hintLabel;

	/**
	 * Shared by show, restart and retry. It resets blade, finger and hero, sets difficulty from
	 * the current combo, drops the hint panel and refreshes the scoreboard; callers set state
	 * afterwards.
	 */
	private void reset() {
		blade.reset();
		finger.reset();
		nose.hide();
		
		roundActive = false;
		blade.setDifficulty(combo);
		if (stage.getActors().contains(hintGroup)) {
			hintGroup.remove();
		}
		scoreBar.setScore(score, bestScore);
	}

	@Override
	public void show() {
		super.show();
		tracker.trackPageView("/game");
		
		SoundManager.pauseMusic(SoundManager.music);
		combo = 0;
		score = 0;
		bestScore = game.preferences.getInteger("KEY_BEST_SCORE");
		totalScore = game.preferences.getInteger("KEY_TOTAL_SCORE");
		
		reset();
		// State 1 marks the first round, whose tip is removed on the first touch.
		state = 1;
		if (!stage.getActors().contains(tip)) {
			stage.addActor(tip);
		}
		tip.showTip(0);
		if (stage.getActors().contains(dialog)) {
			dialog.remove();
		}
		
		activity.ads.hide();
	}
	
	/**
	 * Starts a new run by clearing streak and run score; retry keeps both and continues the run.
	 */
	public void restart() {
		combo = 0;
		score = 0;
		reset();
		state = 2;
		
		dialog.remove();
		tip.remove();
		
		activity.ads.hide();
	}
	
	public void retry() {
		reset();
		state = 2;
		
		dialog.remove();
		tip.remove();
		
		activity.ads.hide();
	}

	@Override
	public void draw() {
		stage.draw();
	}
	
	@Override
	public void update(float delta) {
		stage.act(delta);
	}

	public boolean roundActive;
	/**
	 * The early return keeps the scream, dialog and ad from firing twice once the round is over.
	 */
	public void lose() {
		if (state == 4) {
			return;
		}
		SoundManager.play(SoundManager.screamSound);
		state = 4;
		blade.stop();
		finger.touchable = false;
		
		dialog.showGameOver(score);
		stage.addActor(dialog);
		
		tip.showTip(2);
		if (!stage.getActors().contains(tip)) {
			stage.addActor(tip);
		}
		
		activity.ads.show();
	}
	
	public void shareScore() {
		activity.shareScore(score);
	}
	
	public void startTimer() {
		startTime = System.currentTimeMillis();
	}
	
	private boolean isGreater(float a, float b) {
		return a > b;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		if (state == 1) {
			tip.remove();
		}
		// Only states 1 and 2 start a round; in states 3 and 4 a touch only reaches the stage,
		// e.g. to tap dialog buttons.
		if (state == 1 || state == 2) {
			state = 3;
			finger.press();
			blade.slash();
		}
		unproject(x, y, this, touchPoint);
		return stage.touchDown((int) touchPoint.x, (int) touchPoint.y, pointer, button);
	}

	@Override
	public boolean touchUp(float x, float y, int pointer, int button) {
		if (state == 3) {
			finger.release();
			if (blade.cut) {
				SoundManager.play(SoundManager.winSound);
				state = 4;
				blade.stop();
				
				combo++;
				
				// Stays 0 if startTimer was never called, which gives the full 100-point speed
				// bonus.
				long reactionTime = 0;
				if (startTime > 0) {
					reactionTime = System.currentTimeMillis() - startTime;
					startTime = 0;
				}
				
				// Points are combo × 10 plus (1000 − ms) / 10, floored at zero. A third win at 400
				// ms earns 30 + 60 = 90; at 1500 ms the bonus is 0, giving 30.
				int plus = combo * 10;
				plus += Math.max(0, (int)((1000 - reactionTime) / 10));
				
				blade.setDifficulty(combo);
				
				totalScore += plus;
				game.preferences.putInteger("KEY_TOTAL_SCORE", totalScore);
				score += plus;
				
				if (compute(score, bestScore)) {
					bestScore = score;
					game.preferences.putInteger("KEY_BEST_SCORE", bestScore);
				}
				
				scoreBar.setScore(score, bestScore);
				dialog.showWin();
				stage.addActor(dialog);
				
				tip.showTip(3);
				if (!stage.getActors().contains(tip)) {
					stage.addActor(tip);
				}
				
				// Runs after combo, score and total are updated, because the achievement
				// conditions read those fields.
				String achievement = game.achievementScene.checkAchievements();
				final float label_padding = 60;
				if (achievement != null) {
					stage.addActor(hintGroup);
					SoundManager.play(SoundManager.upgradeSound);
					Assets.font.setScale(0.7f);
					hintLabel.setWrappedText(String.format("You win achievement\n\"%s\"", achievement), HAlignment.CENTER);
					hintLabel.x = hintGroup.width / 2;
					// The hint fades in, slides down by its height plus 60, waits 3 seconds, then
					// slides back up to the top edge over 1 second.
					hintGroup.action(Sequence.obtain(
							FadeIn.obtain(0.1f),
							MoveTo.obtain(hintGroup.x, hintGroup.y - hintGroup.height - label_padding, 1),
							Delay.obtain(MoveTo.obtain(hintGroup.x, game.height, 1), 3)
							));
				} else {
					// With no new achievement, a play counter in the rating preferences goes up
					// unless the user opted out, and then the rating prompt is offered.
					SharedPreferences sp = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
					if (!sp.getBoolean("key_neverShow", false)) {
						SharedPreferences.Editor ed = sp.edit();
						ed.putLong("key_playCount", sp.getLong("key_playCount", 0) + 1);
						ed.commit();
					}
					activity.showAppRater();
				}
			} else {
				// A release without a cut ends the round as a loss with tip 1, without the scream
				// or ad that lose() adds.
				SoundManager.play(SoundManager.missSound);
				state = 4;
				blade.stop();
				finger.touchable = false;
				
				dialog.showGameOver(score);
				stage.addActor(dialog);
				
				tip.showTip(1);
				if (!stage.getActors().contains(tip)) {
					stage.addActor(tip);
				}
			}
		}
		unproject(x, y, this, touchPoint);
		return stage.touchUp((int) touchPoint.x, (int) touchPoint.y, pointer, button);
	}
}
