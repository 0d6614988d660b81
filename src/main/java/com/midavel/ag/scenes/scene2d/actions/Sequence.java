/*
 * Acts only the current child each frame and moves on when that child is done, so the next child
 * starts on the following frame. An empty sequence is done at once.
 */
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

/** Runs actions one after another. */
public final class Sequence extends CompositeAction {
	private int index;

	private Sequence(Action[] actions) {
		super(actions);
	}

	public static Sequence obtain(Action... actions) {
		return new Sequence(actions);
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
