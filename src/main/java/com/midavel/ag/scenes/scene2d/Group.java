/*
 * Holds child actors in a list that fixes draw order, first drawn first, and hit order, last added
 * tried first. A touch down is offered to touchable children from the top until one takes it. That
 * child becomes the focus and alone receives the following drags and the touch up. It gets them in
 * its own coordinates, found by subtracting its x and y.
 */
package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/** An actor holding actors, placed in its coordinates; the last added is on top. */
public class Group extends Actor {
	private final List<Actor> children = new ArrayList<Actor>();
	/** The child that took the touch down */
	private Actor focus;

	public Group() {
	}

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		children.add(actor);
		actor.parent = this;
	}

	final void removeActor(Actor actor) {
		children.remove(actor);
		actor.parent = null;
	}

	public List<Actor> getActors() {
		return children;
	}

	@Override
	protected void act(float delta) {
		super.act(delta);
		// Iterating over a copy lets a child's actions add or remove children during the frame.
		for (Actor child : children.toArray(new Actor[children.size()])) {
			child.act(delta);
		}
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : children) {
			child.draw(batch, parentAlpha * color.a);
		}
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			final Actor child = children.get(i);
			if (child.touchable && child.touchDown(x - child.x, y - child.y, pointer)) {
				focus = child;
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		final Actor target = focus;
		focus = null;
		return target != null && target.touchUp(x - target.x, y - target.y, pointer);
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		return focus != null && focus.touchDragged(x - focus.x, y - focus.y, pointer);
	}
}
