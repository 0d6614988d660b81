// Stand-in for the renderer's texture: keeps its size and filters and uploads nothing.
package com.midavel.ag.graphics;

public final class Texture {

	private final int width;
	private final int height;
	private TextureFilter minFilter = TextureFilter.Nearest;
	private TextureFilter magFilter = TextureFilter.Nearest;

	public Texture(Pixmap pixmap, byte format) {
		width = pixmap.getWidth();
		height = pixmap.getHeight();
	}

	public final void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}
}
