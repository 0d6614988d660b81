/*
 * Shows the current and best score as a label centred over a TV image.
 */
package com.midavel.nose.scene;

import com.midavel.nose.Assets;
import com.midavel.nose.MenuScene;

public final class Scoreboard extends com.midavel.ag.scenes.scene2d.Group
{
    com.midavel.ag.scenes.scene2d.ui.Image tvImage = new com.midavel.ag.scenes.scene2d.ui.Image("tv", Assets.tv);
    com.midavel.ag.scenes.scene2d.ui.Label label;

    public Scoreboard()
    {
        super("scoreboard");

        width = tvImage.width;
        height = tvImage.height;

        label = new com.midavel.ag.scenes.scene2d.ui.Label("label", Assets.font);
        // Places the text 12 units above the group's bottom edge.
        label.y = 22 - 10;
        label.color.set(MenuScene.YELLOW);

        addActor(tvImage);
        addActor(label);
    }

    public void setScore(int score, int max)
    {
        // Sets the shared font's scale before setText, which lays out the text at the scale set at
        // that moment.
        Assets.font.setScale(0.7f);
        String text = String.format("Score: %s\nBest: %s", score, max);
        label.setText(text, com.midavel.ag.graphics.g2d.HAlignment.CENTER);
        // The label's x is its centre, matching the CENTER alignment, so the text centres over the
        // image.
        label.x = tvImage.x + tvImage.width * 0.5f;
    }
}
