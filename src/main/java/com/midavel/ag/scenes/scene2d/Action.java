package com.midavel.ag.scenes.scene2d;

/** Something an actor does over time. */
public abstract class Action {
	protected Actor target;
	private com.midavel.ag.callbacks.Action completionListener;

	public void setTarget(Actor target) {
		this.target = target;
	}

	public abstract void act(float delta);

	public abstract boolean isDone();

	/** @param listener what is performed when this action completes */
	public final void setCompletionListener(com.midavel.ag.callbacks.Action listener) {
		completionListener = listener;
	}

	final void complete() {
		if (completionListener != null) {
			completionListener.perform();
		}
	}
}
