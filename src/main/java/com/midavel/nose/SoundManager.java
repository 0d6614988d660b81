/*
 * Loads the game's sound effects and background music once through the engine and lets other
 * classes play them only while the menu's sound toggle is on. init must run first, because play
 * and playMusic read the stored Game to reach that toggle. SoundToggleButton calls playMusic and
 * pauseMusic directly, and scene classes call play with one of the public Sound fields.
 */
package com.midavel.nose;

import com.midavel.ag.callbacks.Lifecycle;

public final class SoundManager
{
    private static Game game;

    /**
     * Null until init runs; play skips a null sound rather than failing.
     */
    public static com.midavel.ag.audio.Sound bladeSound;
    public static com.midavel.ag.audio.Sound buttonSound;
    public static com.midavel.ag.audio.Sound missSound;
    public static com.midavel.ag.audio.Sound screamSound;
    public static com.midavel.ag.audio.Sound upgradeSound;
    public static com.midavel.ag.audio.Sound winSound;
    public static com.midavel.ag.audio.Sound pokeSound;
    /**
     * Held as a Lifecycle, so callers can check isRunning, start and stop it.
     */
    public static Lifecycle music;

    /**
     * Every file is resolved under the internal "sound/" folder, so the filename is relative to
     * it.
     */
    private static com.midavel.ag.audio.Sound loadSound(String filename)
    {
        return com.midavel.ag.Engine.audio.newSound(com.midavel.ag.Engine.files.internal("sound/" + filename));
    }

    public static void init(Game game)
    {
        SoundManager.game = game;
        music = com.midavel.ag.Engine.audio.newMusic(com.midavel.ag.Engine.files.internal("sound/" + "music.ogg"));
        // Paused right after creation so nothing plays until playMusic is called.
        music.pause();

        bladeSound = loadSound("blade.ogg");
        buttonSound = loadSound("button.ogg");
        missSound = loadSound("miss.ogg");
        pokeSound = loadSound("poke.ogg");
        screamSound = loadSound("scream.ogg");
        upgradeSound = loadSound("upgrade.ogg");
        winSound = loadSound("win.ogg");
    }

    public static void play(com.midavel.ag.audio.Sound sound)
    {
        // Reads the toggle's live flag on every call, so switching sound off silences effects at
        // once.
        if (game.menuScene.soundButton.soundOn)
        {
            if (sound != null)
            {
                sound.play();
            }
        }
    }

    public static void playMusic(Lifecycle music)
    {
      try {
		if (game.menuScene.soundButton.soundOn)
		{
		    if (music != null)
		    {
		        // A running track is stopped before start, so a repeated call does not start it
		        // twice.
		        if (music.isRunning())
		        	music.stop();
		        music.start();
		    }
		}
	} catch (Exception e) {
		// playback errors are ignored
	}
    }
    
    public static void pauseMusic(Lifecycle music)
    {
      try {
        // Works whether or not sound is on, so music can always be silenced.
        if (music != null )
        {
        	if (music.isRunning())
        		music.stop();
        }
	} catch (Exception e) {
		// playback errors are ignored
	}
    }
}
