/*
 * Each frame acts every child that is not yet done, so a finished child is not acted again. It is
 * done when every child is done, and at once if there are none.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

/** Runs actions together, until the last of them is done. */
public final class Parallel extends CompositeAction {

	private Parallel(Action[] actions) {
		super(actions);
	}

	public static Parallel obtain(Action... actions) {
		return new Parallel(actions);
	}

	@Override
	public void act(float delta) {
		for (Action action : actions) {
			if (!action.isDone()) {
				action.act(delta);
			}
		}
	}

	@Override
	public boolean isDone() {
		for (Action action : actions) {
			if (!action.isDone()) {
				return false;
			}
		}
		return true;
	}
}
