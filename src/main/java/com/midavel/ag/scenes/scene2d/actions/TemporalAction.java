package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

/** An action that moves its target from where it starts to where it ends over a duration. */
abstract class TemporalAction extends Action {
	private final float duration;
	private float elapsed;
	private boolean begun;

	TemporalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public final void act(float delta) {
		if (!begun) {
			begun = true;
			begin();
		}
		elapsed += delta;
		update(duration > 0 ? Math.min(1, elapsed / duration) : 1);
	}

	@Override
	public final boolean isDone() {
		return begun && elapsed >= duration;
	}

	/** Takes the target's starting values. */
	abstract void begin();

	abstract void update(float percent);
}
