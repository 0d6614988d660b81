package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

/** Runs actions one after another. */
public final class Sequence extends Action {
	private final Action[] actions;
	private int index;

	private Sequence(Action[] actions) {
		this.actions = actions;
	}

	public static Sequence obtain(Action... actions) {
		return new Sequence(actions);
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
		if (index < actions.length) {
			actions[index].act(delta);
			if (actions[index].isDone()) {
				index++;
			}
		}
	}

	@Override
	public boolean isDone() {
		return index >= actions.length;
	}
}
