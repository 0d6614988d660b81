package com.midavel.ag.graphics;

import com.midavel.ag.math.Vector3;

/** A camera looking at a viewport of the game's units, centred on its position. */
public final class OrthographicCamera {
	public float viewportWidth;
	public float viewportHeight;
	public final Vector3 position = new Vector3();

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		position.set(viewportWidth / 2, viewportHeight / 2, 0);
	}
}
