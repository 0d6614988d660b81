/*
 * Records a texture and an integer rectangle on it. Every field is fixed at construction, and the
 * width and height can also be read directly.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Texture;

/** A rectangle of a texture. */
public class TextureRegion {
	private final Texture texture;
	private final int regionX;
	private final int regionY;
	public final int regionWidth;
	public final int regionHeight;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.regionX = x;
		this.regionY = y;
		this.regionWidth = width;
		this.regionHeight = height;
	}

	public final Texture getTexture() {
		return texture;
	}

	public final int getRegionWidth() {
		return regionWidth;
	}

	public final int getRegionHeight() {
		return regionHeight;
	}
}
