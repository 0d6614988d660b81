package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/** A thing on a stage: it draws itself, runs its actions each frame and may take touches, given in its own coordinates. */
public abstract class Actor {
	public final String name;
	public float x;
	public float y;
	public float width;
	public float height;
	public float originX;
	public float originY;
	public float scaleX = 1;
	public float scaleY = 1;
	public float rotation;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean touchable = true;
	Group parent;
	private final List<Action> actions = new ArrayList<Action>();

	public Actor() {
		this(null);
	}

	public Actor(String name) {
		this.name = name;
	}

	protected abstract void draw(SpriteBatch batch, float parentAlpha);

	/** @return whether this takes the touch, and so its touch up */
	protected boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	protected boolean touchUp(float x, float y, int pointer) {
		return false;
	}

	protected boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	/** Runs the actions; a completed action is dropped and its completion listener called, which may add or stop actions. */
	protected void act(float delta) {
		for (Action action : actions.toArray(new Action[actions.size()])) {
			if (actions.contains(action)) {
				action.act(delta);
				if (action.isDone()) {
					actions.remove(action);
					action.complete();
				}
			}
		}
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** Clears the actions. */
	public void stop() {
		actions.clear();
	}

	public void remove() {
		if (parent != null) {
			parent.removeActor(this);
		}
	}
}
