// Stand-in for the renderer's sprite batch: keeps its tint and draws nothing.
package com.midavel.ag.graphics.g2d;

public final class SpriteBatch {

	private float r = 1;
	private float g = 1;
	private float b = 1;
	private float a = 1;

	public final void setColor(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public final void draw(TextureRegion region, float x, float y) {
		draw(region, x, y, region.getRegionWidth(), region.getRegionHeight());
	}

	public final void draw(TextureRegion region, float x, float y, float width, float height) {
		draw(region, x, y, 0, 0, width, height, 1, 1, 0);
	}

	public final void draw(TextureRegion region, float x, float y, float originX, float originY,
			float width, float height, float scaleX, float scaleY, float rotation) {
	}
}
