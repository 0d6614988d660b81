package com.midavel.nose.scene;

import com.midavel.nose.Assets;
import com.midavel.nose.MenuScene;

public final class TipGroup extends com.midavel.ag.e.a.e
{
    public static final String[] TIPS = {
            "Dare you poke my nose?\nTap screen to start!",
            "Coward!\nWait for my knife!",
            "Lift your finger faster!\nBoy!",
            "Great!\nDare you poke it again?" };

    com.midavel.ag.e.a.b.d frame;
    com.midavel.ag.e.a.b.e label;

    public TipGroup()
    {
        super("tip");

        d_3 = 110;
        e = 665 - 140;

        com.midavel.ag.e.a.b.d arrow = new com.midavel.ag.e.a.b.d("arrow", Assets.tip_arrow);
        frame = new com.midavel.ag.e.a.b.d("frame", Assets.tip_frame);
        frame.d_3 = -60;
        frame.e = arrow.g_2 - 10;

        label = new com.midavel.ag.e.a.b.e("label", Assets.font);
        label.e = arrow.g_2 + 12;
        label.m.a(MenuScene.BLACK);

        a(arrow);
        a(frame);
        a(label);
    }

    public void showTip(int level)
    {
        Assets.font.a(1);
        label.a(TIPS[level], com.midavel.ag.graphics.g2d.c.CENTER);
        label.d_3 = frame.d_3 + frame.f_2 * 0.5f;
    }
}
