/*
 * Draws one region at the actor's position and size, tinted by its colour with alpha times the
 * parent's.
 */
package com.midavel.ag.scenes.scene2d.ui;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.Actor;

/** An actor showing a region. */
public class Image extends Actor {
	public TextureRegion region;

	public Image(String name, TextureRegion region) {
		super(name);
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The plain draw is used when there is no scale or rotation; otherwise the origin, scale
		// and rotation go to the batch.
		if (scaleX == 1 && scaleY == 1 && rotation == 0) {
			batch.draw(region, x, y, width, height);
		} else {
			batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		}
	}
}
