package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

/** Runs actions together, until the last of them is done. */
public final class Parallel extends Action {
	private final Action[] actions;

	private Parallel(Action[] actions) {
		this.actions = actions;
	}

	public static Parallel obtain(Action... actions) {
		return new Parallel(actions);
	}

	@Override
	public void setTarget(Actor target) {
		super.setTarget(target);
		for (Action action : actions) {
			action.setTarget(target);
		}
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
