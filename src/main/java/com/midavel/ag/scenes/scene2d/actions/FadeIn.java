/*
 * Raises the target's alpha from its value at the first act to 1: starting at 0.2, half way gives
 * 0.2 + 0.8 × 0.5 = 0.6.
 */
package com.midavel.ag.scenes.scene2d.actions;

public final class FadeIn extends TemporalAction {
	private float start;

	private FadeIn(float duration) {
		super(duration);
	}

	public static FadeIn obtain(float duration) {
		return new FadeIn(duration);
	}

	@Override
	void begin() {
		start = target.color.a;
	}

	@Override
	void update(float percent) {
		target.color.a = start + (1 - start) * percent;
	}
}
