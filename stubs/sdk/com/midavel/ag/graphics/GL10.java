// Stand-in for the OpenGL ES device: keeps the state it is given and draws nothing.
package com.midavel.ag.graphics;

public final class GL10 {

	private int clearMask;
	private int disabled;
	private int viewportWidth;
	private int viewportHeight;

	public final void glClear(int mask) {
		clearMask = mask;
	}

	public final void glDisable(int cap) {
		disabled = cap;
	}

	public final void glViewport(int x, int y, int width, int height) {
		viewportWidth = width;
		viewportHeight = height;
	}
}
