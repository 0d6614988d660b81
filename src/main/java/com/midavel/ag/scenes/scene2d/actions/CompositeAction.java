package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

/** An action made of actions on the same target. */
abstract class CompositeAction extends Action {
	final Action[] actions;

	CompositeAction(Action[] actions) {
		this.actions = actions;
	}

	@Override
	public final void setTarget(Actor target) {
		super.setTarget(target);
		for (Action action : actions) {
			action.setTarget(target);
		}
	}
}
