/*
 * Base for one achievement row. It holds an unlocked flag, draws an icon with a title and
 * description at a fixed vertical position, and leaves subclasses to decide in checkCondition when
 * the flag may flip. tryUnlock returns true only on the call that first unlocks it, so callers
 * react exactly once per achievement.
 */
package com.midavel.nose;

abstract class Achievement {
	/** Is this achievement unlocked? */
	boolean unlocked;
	private com.midavel.ag.graphics.Color titleColor;
	private com.midavel.ag.graphics.Color descColor;
	String title;
	private String description;
	private float top;
	private float left;
	private float iconSize;
	final AchievementScene owner;
	
	Achievement(AchievementScene scene, String title, String description, float top) {
		owner = scene;
		titleColor = MenuScene.YELLOW;
		descColor = MenuScene.GREEN;
		left = 55;
		
		this.title = title;
		this.description = description;
		this.top = top;
		
		// The icon's width also serves as its height when the title line is placed.
		iconSize = Assets.achieve_unlocked.regionWidth;
	}
	
	final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch) {
		batch.draw(unlocked ? Assets.achieve_unlocked : Assets.achieve_locked, left, top);
		Assets.font.setScale(0.8f);
		Assets.font.setColor(titleColor);
		Assets.font.draw(batch, title, left + iconSize + 6, top + iconSize - 10);
		Assets.font.setScale(0.7f);
		Assets.font.setColor(descColor);
		Assets.font.draw(batch, description, left + iconSize + 6, top + 15);
	}
	
	final boolean tryUnlock(Game game) {
		if (!unlocked && checkCondition(game)) {
			unlocked = true;
			return true;
		} else {
			return false;
		}
	}
	
	abstract boolean checkCondition(Game game);
}
