/*
 * Contract for objects that can be started, stopped, paused, disposed and asked whether they are
 * running.
 */
package com.midavel.ag.callbacks;

public interface Lifecycle {

	public void start();
	
	public void stop();
	
	public boolean isRunning();
	
	public void pause();
	
	public void dispose();
	
}
