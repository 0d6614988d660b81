package com.midavel.ag;

import com.midavel.ag.audio.Audio;
import com.midavel.ag.files.Files;
import com.midavel.ag.graphics.GL10;

/** What the engine hands the game, set up by the activity. */
public final class Engine {
	public static BaseActivity app;
	public static Files files;
	public static Graphics graphics;
	public static GL10 gl;
	public static Audio audio;
}
