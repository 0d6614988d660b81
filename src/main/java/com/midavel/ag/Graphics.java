/*
 * Reports the display's size in pixels and its dots per inch from the DisplayMetrics that the
 * context's resources return, kept from construction.
 */
package com.midavel.ag;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen. */
public final class Graphics {
	private final DisplayMetrics metrics;

	Graphics(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public final int getWidth() {
		return metrics.widthPixels;
	}

	public final int getHeight() {
		return metrics.heightPixels;
	}

	/** @return the screen's dots per inch */
	public final int getDensity() {
		return metrics.densityDpi;
	}
}
