package com.midavel.nose;

import com.midavel.ag.e.a.b_2;

public final class SoundToggleButton extends b_2
{
    Game game;

    private com.midavel.ag.graphics.g2d.i soundOnImage;
    private com.midavel.ag.graphics.g2d.i soundOffImage;
    public boolean soundOn = true;

    public SoundToggleButton(String name, Game game)
    {
        super(name);

        this.game = game;
        soundOnImage = Assets.btn_sound_on;
        soundOffImage = Assets.btn_sound_off;

        f_2 = soundOnImage.b();
        g_2 = soundOnImage.c();
        
        h_2 = f_2 / 2;
        i = g_2 / 2;
    }

    @Override
    protected void a(com.midavel.ag.graphics.g2d.f batch, float parentAlpha)
    {
        com.midavel.ag.graphics.g2d.j image = soundOn ? soundOnImage : soundOffImage;
        if (image.a() != null)
        {
            batch.a(m.f, m.g, m.h, m.i * parentAlpha);

            if (j_2 == 0 && k_2 == 0 && l_2 == 0)
                batch.a(image, d_3, e, f_2, g_2);
            else
                batch.a(image, d_3, e, h_2, i, f_2, g_2, j_2, k_2, l_2);
        }
    }

    @Override
    protected boolean a(float x, float y, int pointer)
    {
        boolean touched = x > 0 && y > 0 && x < f_2 && y < g_2;
        if (touched)
        {
        	soundOn = !soundOn;
        	game.platform.saveBoolean("KEY_SOUND", soundOn);
        	if (soundOn)
        	{
        		SoundManager.playMusic(SoundManager.music);
        	}
        	else {
        		SoundManager.pauseMusic(SoundManager.music);
			}
        }
        return touched;
    }

	@Override
	protected boolean b(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected boolean c(float x, float y, int pointer) {
		return false;
	}
}
