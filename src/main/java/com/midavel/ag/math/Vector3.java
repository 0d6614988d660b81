/*
 * A mutable triple of floats; set assigns all three and returns this for chaining.
 */
package com.midavel.ag.math;

public final class Vector3 {
	public float x;
	public float y;
	public float z;

	public final Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
