/*
 * Shows one of four fixed hint messages in a speech frame with an arrow, at a fixed spot on
 * screen. Callers choose the message by index through showTip.
 */
package com.midavel.nose.scene;

import com.midavel.nose.Assets;
import com.midavel.nose.MenuScene;

public final class TipGroup extends com.midavel.ag.scenes.scene2d.Group
{
    /**
     * Indexed by showTip's level, so valid levels run from 0 to 3.
     */
    public static final String[] TIPS = {
            "Dare you poke my nose?\nTap screen to start!",
            "Coward!\nWait for my knife!",
            "Lift your finger faster!\nBoy!",
            "Great!\nDare you poke it again?" };

    com.midavel.ag.scenes.scene2d.ui.Image frame;
    com.midavel.ag.scenes.scene2d.ui.Label label;

    public TipGroup()
    {
        super("tip");

        x = 110;
        // The group sits at (110, 525); children are placed relative to it.
        y = 665 - 140;

        com.midavel.ag.scenes.scene2d.ui.Image arrow = new com.midavel.ag.scenes.scene2d.ui.Image("arrow", Assets.tip_arrow);
        frame = new com.midavel.ag.scenes.scene2d.ui.Image("frame", Assets.tip_frame);
        frame.x = -60;
        // The frame starts 10 units below the arrow's top, so the two overlap.
        frame.y = arrow.height - 10;

        label = new com.midavel.ag.scenes.scene2d.ui.Label("label", Assets.font);
        label.y = arrow.height + 12;
        label.color.set(MenuScene.BLACK);

        addActor(arrow);
        addActor(frame);
        addActor(label);
    }

    public void showTip(int level)
    {
        Assets.font.setScale(1);
        // A level outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        label.setText(TIPS[level], com.midavel.ag.graphics.g2d.HAlignment.CENTER);
        // Centres the text on the frame rather than on the arrow, which is shifted left by 60.
        label.x = frame.x + frame.width * 0.5f;
    }
}
