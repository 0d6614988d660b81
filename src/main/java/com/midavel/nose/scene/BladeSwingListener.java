package com.midavel.nose.scene;

import com.midavel.ag.e.a.a.p;
import com.midavel.ag.e.a.a.r;
import com.midavel.ag.e.a.a_2;
import com.midavel.nose.SoundManager;

final class BladeSwingListener implements com.midavel.ag.e.a.g
{
    final Knife knife;

    BladeSwingListener(Knife knife)
    {
        this.knife = knife;
    }

    @Override
    public void a()
    {
        SoundManager.play(SoundManager.bladeSound);
        knife.game.gameScene.onKnifeSwing();

        knife.game.gameScene.hero.visible = true;
        knife.cut = true;

        a_2 sequence = r.a(p.a(20, knife.speed * 0.3f),
                p.a(-40, knife.speed * 0.7f),
                com.midavel.ag.e.a.a.b.a(com.midavel.ag.e.a.a.h.a(0, 0), 0.15f));
        sequence.a(knife.retractListener);
        knife.a(sequence);
    }
}
