/*
 * Button calls this when a press is released inside it.
 */
package com.midavel.ag.scenes.scene2d.ui;

public interface ClickListener {
	public void onClick();
}
