/*
 * A mutable pair of floats that Screen's coordinate mappers write in place.
 */
package com.midavel.ag.math;

public final class Vector2 {
	public float x;
	public float y;
}
