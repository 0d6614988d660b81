package com.midavel.ag.scenes.scene2d.ui;

import com.midavel.ag.graphics.g2d.TextureRegion;

/** A button of one region. */
public class ImageButton extends Button {

	public ImageButton(String name, TextureRegion region) {
		super(name, region);
	}
}
