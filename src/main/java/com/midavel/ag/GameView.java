/*
 * Drives the game's current screen on the main thread. Touches arrive in pixels and go to that
 * screen, with pointer and button 0. run() updates and renders the screen, then posts itself again
 * 16 ms later. resume() starts this loop and pause() stops it.
 */
package com.midavel.ag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** The game's view: it hands touches to the current screen and runs its frames. */
final class GameView extends View implements Runnable {
	private static final long FRAME_MILLIS = 16;

	private final BaseGame game;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastFrame;

	GameView(Context context, BaseGame game) {
		super(context);
		this.game = game;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final Screen screen = game.getScreen();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			screen.touchDown(event.getX(), event.getY(), 0, 0);
			break;
		case MotionEvent.ACTION_UP:
			screen.touchUp(event.getX(), event.getY(), 0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			screen.touchDragged(event.getX(), event.getY(), 0);
			break;
		}
		return true;
	}

	final void resume() {
		// Resetting the clock keeps the time spent paused out of the first frame's delta.
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(this, FRAME_MILLIS);
	}

	final void pause() {
		handler.removeCallbacks(this);
	}

	@Override
	public final void run() {
		final long now = SystemClock.uptimeMillis();
		final Screen screen = game.getScreen();
		// Elapsed milliseconds become seconds, so a gap of 32 ms gives 0.032.
		screen.update((now - lastFrame) / 1000f);
		screen.render();
		lastFrame = now;
		handler.postDelayed(this, FRAME_MILLIS);
	}
}
