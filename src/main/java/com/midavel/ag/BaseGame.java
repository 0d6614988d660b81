package com.midavel.ag;

import com.midavel.ag.promo.PromoScreen;

/** The game: its size in its own units and the screen it shows. */
public abstract class BaseGame {
	public int width;
	public int height;
	private Screen screen;

	/** @return the first screen, made with the game's assets */
	public abstract Screen createScreen();

	/** Shows a due promo before the first screen, else the first screen. */
	final void create() {
		new PromoScreen(this).show(createScreen());
	}

	protected final void setupViewport() {
		Engine.gl.glViewport(0, 0, Engine.graphics.getWidth(), Engine.graphics.getHeight());
	}

	public final void setScreen(Screen screen) {
		if (this.screen != null) {
			this.screen.onHide();
		}
		this.screen = screen;
		screen.onShow();
	}

	public final Screen getScreen() {
		return screen;
	}

	public final void exit() {
		Engine.app.finish();
	}
}
