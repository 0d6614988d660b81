package com.midavel.nose.scene;

import com.midavel.nose.Assets;
import com.midavel.nose.Game;
import com.midavel.nose.SoundManager;

public final class Finger extends com.midavel.ag.e.a.b.a
{
    Game game;

    boolean pressed;
    com.midavel.ag.graphics.g2d.i noseImage;

    Knife cutter;

    public Finger(Game game)
    {
        super("finger", Assets.finger);

        this.game = game;
        noseImage = Assets.nose;

        reset();
    }

    public void setCutter(Knife cutter)
    {
        this.cutter = cutter;
    }
    
    public void reset()
    {
    	d_3 = (480 - 150) * 0.5f;
        e = -120;
    }
    
    @Override
    protected void a(com.midavel.ag.graphics.g2d.f batch, float parentAlpha)
    {
        super.a(batch, parentAlpha);
        if (e > -46)
        {
            batch.a(noseImage, 203, 422);
        }
        if (game.gameScene.bleeding) {
            batch.a(Assets.blood_finger, 200, 210);
		}
    }

    public void press()
    {
        pressed = true;
        SoundManager.play(SoundManager.pokeSound);
        b();
        a(com.midavel.ag.e.a.a.h.a(-3 - e, 0.3f));
    }

    public void release()
    {
        pressed = false;
        b();
        a(com.midavel.ag.e.a.a.j.a(d_3, -180, 0.05f));
    }
}
