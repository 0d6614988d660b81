/*
 * Moves the target in a straight line to a fixed point over a duration, starting from its position
 * at the first act: from x 10 to 50, a quarter of the way gives 20.
 */
package com.midavel.ag.scenes.scene2d.actions;

public final class MoveTo extends TemporalAction {
	private final float x;
	private final float y;
	private float startX;
	private float startY;

	private MoveTo(float x, float y, float duration) {
		super(duration);
		this.x = x;
		this.y = y;
	}

	public static MoveTo obtain(float x, float y, float duration) {
		return new MoveTo(x, y, duration);
	}

	@Override
	void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	void update(float percent) {
		target.x = startX + (x - startX) * percent;
		target.y = startY + (y - startY) * percent;
	}
}
