/*
 * Waits out its duration, then acts the wrapped action each frame; it is done once the wait is
 * over and that action is done.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

/** Waits, then runs an action. */
public final class Delay extends Action {
	private final Action action;
	private final float duration;
	private float elapsed;

	private Delay(Action action, float duration) {
		this.action = action;
		this.duration = duration;
	}

	public static Delay obtain(Action action, float duration) {
		return new Delay(action, duration);
	}

	@Override
	public void setTarget(Actor target) {
		super.setTarget(target);
		action.setTarget(target);
	}

	@Override
	public void act(float delta) {
		elapsed += delta;
		// The frame that crosses the duration passes its whole delta on: with duration 1 and
		// frames of 0.4, the action first runs at 1.2 with 0.4.
		if (elapsed >= duration) {
			action.act(delta);
		}
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration && action.isDone();
	}
}
