package com.midavel.nose;

import com.midavel.ag.callbacks.a;

public final class SoundManager
{
    private static Game game;

    public static com.midavel.ag.a.b bladeSound;
    public static com.midavel.ag.a.b buttonSound;
    public static com.midavel.ag.a.b missSound;
    public static com.midavel.ag.a.b screamSound;
    public static com.midavel.ag.a.b upgradeSound;
    public static com.midavel.ag.a.b winSound;
    public static com.midavel.ag.a.b pokeSound;
    public static a music;

    private static com.midavel.ag.a.b loadSound(String filename)
    {
        return com.midavel.ag.k.c.a(com.midavel.ag.k.e.a("sound/" + filename, com.midavel.ag.j.Internal));
    }

    public static void init(Game game)
    {
        SoundManager.game = game;
        music = com.midavel.ag.k.c.b(com.midavel.ag.k.e.a("sound/" + "music.ogg", com.midavel.ag.j.Internal));
        music.d();
        music.e();

        bladeSound = loadSound("blade.ogg");
        buttonSound = loadSound("button.ogg");
        missSound = loadSound("miss.ogg");
        pokeSound = loadSound("poke.ogg");
        screamSound = loadSound("scream.ogg");
        upgradeSound = loadSound("upgrade.ogg");
        winSound = loadSound("win.ogg");
    }

    public static void play(com.midavel.ag.a.b sound)
    {
        if (game.menuScene.soundButton.soundOn)
        {
            if (sound != null)
            {
                sound.a();
            }
        }
    }

    public static void playMusic(a music1)
    {
      try {
		if (game.menuScene.soundButton.soundOn)
		{
		    if (music1 != null)
		    {
		        if (music1.c())
		        	music1.b();
		        music1.a();
		    }
		}
	} catch (Exception e) {
		// playback errors are ignored
	}
    }
    
    public static void pauseMusic(a music)
    {
      try {
        if (music != null )
        {
        	if (music.c())
        		music.b();
        }
	} catch (Exception e) {
		// playback errors are ignored
	}
    }
}
