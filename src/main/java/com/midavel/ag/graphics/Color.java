/*
 * A mutable RGBA colour of four floats; set copies another colour's four parts and returns this
 * for chaining.
 */
package com.midavel.ag.graphics;

public final class Color {
	public float r;
	public float g;
	public float b;
	public float a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public final Color set(Color color) {
		r = color.r;
		g = color.g;
		b = color.b;
		a = color.a;
		return this;
	}
}
