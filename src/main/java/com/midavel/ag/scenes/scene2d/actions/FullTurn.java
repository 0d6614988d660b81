/*
 * Adds 360 degrees to the rotation at the first act: from 90, half way is 270 and the end is 450,
 * not 90.
 */
package com.midavel.ag.scenes.scene2d.actions;

/** Turns the target once around in 1.2 seconds. */
public final class FullTurn extends TemporalAction {
	private float start;

	private FullTurn() {
		super(1.2f);
	}

	public static FullTurn obtain() {
		return new FullTurn();
	}

	@Override
	void begin() {
		start = target.rotation;
	}

	@Override
	void update(float percent) {
		target.rotation = start + 360 * percent;
	}
}
