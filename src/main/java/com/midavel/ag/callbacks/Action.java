/*
 * Callback with a single no-argument method that callers invoke to run some action.
 */
package com.midavel.ag.callbacks;

public interface Action {
	public void perform ();
}
