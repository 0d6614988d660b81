/*
 * Global holder for the font and every atlas image the game draws. AssetLoader assigns each public
 * static TextureRegion field from the atlas entry named by the field, with underscores turned into
 * dots, and sets the font directly. Every field stays null until AssetLoader.load has run, and
 * renaming a field changes which atlas entry it receives.
 */
package com.midavel.nose;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * Shared by all scenes; callers set its scale and color before drawing, so those settings
	 * carry over to the next user.
	 */
	public static BitmapFont font;
	
	public static TextureRegion game_background;
	public static TextureRegion menu_background;
	public static TextureRegion achi_background;
	
	public static TextureRegion btn_play_up;
	public static TextureRegion btn_play_down;
	public static TextureRegion btn_score_up;
	public static TextureRegion btn_score_down;
	public static TextureRegion btn_more;
	public static TextureRegion btn_share;
	public static TextureRegion btn_replay_up;
	public static TextureRegion btn_replay_down;
	public static TextureRegion btn_again_up;
	public static TextureRegion btn_again_down;
	public static TextureRegion btn_achievement;
	public static TextureRegion btn_submit_up;
	public static TextureRegion btn_submit_down;
	public static TextureRegion btn_sound_on;
	public static TextureRegion btn_sound_off;
	public static TextureRegion btn_fb_like;
	public static TextureRegion btn_twitter;
	
	public static TextureRegion finger;
	public static TextureRegion light;
	public static TextureRegion nose;
	public static TextureRegion angry;
	public static TextureRegion blood_cutter;
	public static TextureRegion blood_finger;
	public static TextureRegion tv;
	public static TextureRegion cutter;
	public static TextureRegion dialog;
	public static TextureRegion tip_frame;
	public static TextureRegion tip_arrow;
	
	public static TextureRegion achieve_locked;
	public static TextureRegion achieve_unlocked;
}
