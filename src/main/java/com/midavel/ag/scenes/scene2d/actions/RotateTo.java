/*
 * Turns the target to a fixed rotation by the plain difference, without wrapping: from 350 to 10
 * it turns back through 340 degrees.
 */
package com.midavel.ag.scenes.scene2d.actions;

public final class RotateTo extends TemporalAction {
	private final float rotation;
	private float start;

	private RotateTo(float rotation, float duration) {
		super(duration);
		this.rotation = rotation;
	}

	public static RotateTo obtain(float rotation, float duration) {
		return new RotateTo(rotation, duration);
	}

	@Override
	void begin() {
		start = target.rotation;
	}

	@Override
	void update(float percent) {
		target.rotation = start + (rotation - start) * percent;
	}
}
