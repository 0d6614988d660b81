package com.midavel.nose.scene;

import com.midavel.nose.Assets;
import com.midavel.nose.MenuScene;

public final class Scoreboard extends com.midavel.ag.e.a.e
{
    com.midavel.ag.e.a.b.d tvImage = new com.midavel.ag.e.a.b.d("tv", Assets.tv);
    com.midavel.ag.e.a.b.e label;

    public Scoreboard()
    {
        super("scoreboard");

        f_2 = tvImage.f_2;
        g_2 = tvImage.g_2;

        label = new com.midavel.ag.e.a.b.e("label", Assets.font);
        label.e = 22 - 10;
        label.m.a(MenuScene.YELLOW);

        a(tvImage);
        a(label);
    }

    public void setScore(int score, int max)
    {
        Assets.font.a(0.7f);
        String text = String.format("Score: %s\nBest: %s", score, max);
        label.a(text, com.midavel.ag.graphics.g2d.c.CENTER);
        label.d_3 = tvImage.d_3 + tvImage.f_2 * 0.5f;
    }
}
