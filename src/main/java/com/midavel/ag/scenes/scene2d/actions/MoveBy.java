/*
 * Moves the target by a fixed offset over a duration, starting from where it is at the first act:
 * from x 10 with dx 30, half way gives x 25.
 */
package com.midavel.ag.scenes.scene2d.actions;

public final class MoveBy extends TemporalAction {
	private final float dx;
	private final float dy;
	private float startX;
	private float startY;

	private MoveBy(float dx, float dy, float duration) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy obtain(float dx, float dy, float duration) {
		return new MoveBy(dx, dy, duration);
	}

	@Override
	void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	void update(float percent) {
		target.x = startX + dx * percent;
		target.y = startY + dy * percent;
	}
}
