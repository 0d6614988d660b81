/*
 * Shows the down region while a touch that began inside it is held. It calls the click listener
 * when that touch is released still inside its bounds. Drawing uses its colour with alpha times
 * the parent's.
 */
package com.midavel.ag.scenes.scene2d.ui;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.Actor;

/** An actor that shows its down region while pressed and is clicked by a touch up inside it. */
public class Button extends Actor {
	public TextureRegion upRegion;
	public TextureRegion downRegion;
	public ClickListener clickListener;
	private boolean pressed;

	public Button(String name, TextureRegion region) {
		this(name, region, region);
	}

	public Button(String name, TextureRegion upRegion, TextureRegion downRegion) {
		super(name);
		this.upRegion = upRegion;
		this.downRegion = downRegion;
		width = upRegion.getRegionWidth();
		height = upRegion.getRegionHeight();
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(pressed ? downRegion : upRegion, x, y, width, height);
	}

	private boolean inside(float x, float y) {
		return x >= 0 && y >= 0 && x < width && y < height;
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		// A touch down outside leaves it unpressed and returns false, so a group goes on to try
		// the actors below.
		pressed = inside(x, y);
		return pressed;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		// A touch up without a press is refused. After a press it returns true even if released
		// outside, and there is no click then.
		if (!pressed) {
			return false;
		}
		pressed = false;
		if (inside(x, y) && clickListener != null) {
			clickListener.onClick();
		}
		return true;
	}
}
