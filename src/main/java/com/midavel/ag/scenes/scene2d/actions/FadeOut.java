/*
 * Lowers alpha from its value at the first act to 0: starting at 0.8, at percent 0.25 it is 0.8 ×
 * 0.75 = 0.6.
 */
package com.midavel.ag.scenes.scene2d.actions;

/** Clears the target in 0.6 seconds. */
public final class FadeOut extends TemporalAction {
	private float start;

	private FadeOut() {
		super(0.6f);
	}

	public static FadeOut obtain() {
		return new FadeOut();
	}

	@Override
	void begin() {
		start = target.color.a;
	}

	@Override
	void update(float percent) {
		target.color.a = start * (1 - percent);
	}
}
