/*
 * Wraps a root group sized to the stage and forwards actions, drawing at alpha 1 and touches to
 * it. Integer touch coordinates are widened to floats. touchDown and touchDownSimple behave the
 * same.
 */
package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.List;

/** The actors of a screen, in the stage's coordinates: touches are given in them. */
public final class Stage {
	private final Group root = new Group("root");
	private final SpriteBatch batch = new SpriteBatch();

	public Stage(float width, float height, boolean stretch) {
		root.width = width;
		root.height = height;
	}

	public final void addActor(Actor actor) {
		root.addActor(actor);
	}

	public final List<Actor> getActors() {
		return root.getActors();
	}

	public final void clear() {
		// Removes the first child until none remain; each remove() drops it from the root's list,
		// so every pass shortens it.
		while (!root.getActors().isEmpty()) {
			root.getActors().get(0).remove();
		}
	}

	public final void act(float delta) {
		root.act(delta);
	}

	public final void draw() {
		root.draw(batch, 1);
	}

	public final boolean touchDown(int x, int y, int pointer, int button) {
		return root.touchDown(x, y, pointer);
	}

	public final boolean touchDownSimple(int x, int y, int pointer) {
		return root.touchDown(x, y, pointer);
	}

	public final boolean touchUp(int x, int y, int pointer, int button) {
		return root.touchUp(x, y, pointer);
	}

	public final boolean touchDragged(int x, int y, int pointer) {
		return root.touchDragged(x, y, pointer);
	}
}
