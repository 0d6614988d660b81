package com.midavel.ag.screen;

import com.midavel.ag.Engine;

public final class ScreenInfo {

	/** @return the screen's width in pixels */
	public static final int getWidth() {
		// This works only once BaseActivity.onCreate has set Engine.graphics.
		return Engine.graphics.getWidth();
	}
}
