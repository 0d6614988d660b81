/*
 * Screen listing six achievements, persisting which are unlocked as a comma-separated string of
 * 1/0 flags under the "ACHIEVEMENTS" preference. The constructor copies those flags into the
 * achievements and draw paints each row. checkAchievements is called after a won round; it tests
 * every still-locked achievement against game state and rewrites the preference.
 */
package com.midavel.nose;

public final class AchievementScene extends BaseScene {
	private Achievement[] achievements;
	private boolean[] unlocked;

	public AchievementScene(Game game) {
		super(game);
		camera.viewportWidth = 480;
		camera.viewportHeight = 800;
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		setBackground(Assets.achi_background);
		
		achievements = new Achievement[6];
		achievements[0] = new Newbie(this, "Newbie", "Escape from the blade.");
		achievements[1] = new LuckyBoy(this, "Lucky Boy", "Escape from blade 5 times.");
		achievements[2] = new Experienced(this, "Experienced", "Escape from blade 15 times.");
		achievements[3] = new Veteran(this, "Veteran", "Win 5000 points in total.");
		achievements[4] = new Genius(this, "Genius", "Win 1000 points once.");
		achievements[5] = new Master(this, "Master", "Win 3000 points once.");
		
		// A missing or empty preference splits into one empty entry, giving a single false flag;
		// "1,0,1" gives true, false, true.
		String[] flags = game.preferences.getString("ACHIEVEMENTS", "").split(",");
		unlocked = new boolean[flags.length];
		for (int i = 0; i < flags.length; i++) {
			unlocked[i] = flags[i].trim().equals("1");
		}
		// Padding with false keeps indexes 0 to 5 valid, e.g. two stored flags grow to six with
		// the last four false.
		if (unlocked.length < achievements.length) {
			boolean[] newUnlock = new boolean[achievements.length];
			for (int i = 0; i < unlocked.length; i++) {
				newUnlock[i] = unlocked[i];
			}
			unlocked = newUnlock;
		}
		
		for (int i = 0; i < achievements.length; i++) {
			achievements[i].unlocked = unlocked[i];
		}
	}

	@Override
	public void update(float deltaTime) {
		
	}
	
	@Override
	public void draw() {
		for (int i = 0; i < achievements.length; i++) {
			achievements[i].draw(batch);
		}
	}
	
	/**
	 * Returns the title of the last achievement unlocked in this pass, or null if none was
	 * unlocked; the full flag array is saved after each new unlock.
	 */
	public String checkAchievements() {
		String fresh = null;
		for (int i = 0; i < achievements.length; i++) {
			if (achievements[i].tryUnlock(game)) {
				fresh = achievements[i].title;
				
				unlocked[i] = true;
				if (unlocked != null && unlocked.length > 0) {
					StringBuilder sb = new StringBuilder(unlocked.length * 2);
					for (int j = 0; j < unlocked.length; j++) {
						sb.append(unlocked[j] ? "1," : "0,");
					}
					sb.deleteCharAt(sb.length() - 1); //The last comma
					game.preferences.putString("ACHIEVEMENTS", sb.toString());
				}
			}
		}
		return fresh;
	}

}
