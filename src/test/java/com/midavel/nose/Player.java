package com.midavel.nose;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.midavel.ag.Screen;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a player does: starts GameActivity, touches its view and lets its frames run. */
public final class Player {
	public final GameActivity activity;
	public final Game game;
	private final ActivityController<GameActivity> controller;
	private final View view;

	private Player() {
		// setup() takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		game = field(activity, "game");
		// The game view is the first child of the content. The banner added after it is the
		// second.
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Starts the game in a new process. */
	public static Player start() {
		// a new process has no crash reporter yet; frames run only as the test lets time pass
		Thread.setDefaultUncaughtExceptionHandler(null);
		org.robolectric.shadows.ShadowChoreographer.setPaused(true);
		return new Player();
	}

	/** Closes this activity and starts the game again in the same process. */
	public Player again() {
		// The old activity is torn down first. Statics such as Engine stay, since the process is
		// the same.
		controller.pause().stop().destroy();
		return new Player();
	}

	public Screen screen() {
		return game.getScreen();
	}

	/** Lets time pass, a frame at a time. */
	public void frames(long millis) {
		// Time runs in whole 16 ms frames, rounding up, so 20 ms runs two frames.
		for (long time = 0; time < millis; time += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Touches at a point of the game's 480x800 units, y up. */
	public void down(float x, float y) {
		// Game units become pixels and y flips. On a 960x1600 screen, (100, 700) becomes (200,
		// 200).
		touchPixels(MotionEvent.ACTION_DOWN, x * pixels().widthPixels / 480, (800 - y) * pixels().heightPixels / 800);
	}

	public void up(float x, float y) {
		touchPixels(MotionEvent.ACTION_UP, x * pixels().widthPixels / 480, (800 - y) * pixels().heightPixels / 800);
	}

	public void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	public DisplayMetrics pixels() {
		return activity.getResources().getDisplayMetrics();
	}

	public void touchPixels(int action, float x, float y) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public Intent nextIntent() {
		// Each call takes the next started intent, or null when there is none.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Reads a field that the game keeps to itself. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object target, String name) {
		// getDeclaredField sees only one class, so the superclasses are searched in turn.
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
