/*
 * Builds the end-of-round panel: a background image with a title, a subtitle and three buttons
 * whose clicks go to the game scene. showWin and showGameOver rearrange which buttons are attached
 * and where they sit. Each button is added only when absent, so calling either method many times
 * does not duplicate it.
 */
package com.midavel.nose.scene;

import com.midavel.nose.Assets;
import com.midavel.nose.Game;
import com.midavel.nose.MenuScene;

public final class DialogGroup extends com.midavel.ag.scenes.scene2d.Group
{
    Game game;

    com.midavel.ag.scenes.scene2d.ui.Label title;
    com.midavel.ag.scenes.scene2d.ui.Label subtitle;

    com.midavel.ag.scenes.scene2d.ui.Button submitButton;
    com.midavel.ag.scenes.scene2d.ui.Button replayButton;
    com.midavel.ag.scenes.scene2d.ui.Button againButton;

    public DialogGroup(Game game)
    {
        this.game = game;

        com.midavel.ag.scenes.scene2d.ui.Image dialog = new com.midavel.ag.scenes.scene2d.ui.Image("dialog", Assets.dialog);
        addActor(dialog);
        // The group takes the background image's size, so every later position is relative to it.
        width = dialog.width;
        height = dialog.height;

        // The font is shared with other labels that use other scales, so its scale is reset before
        // each label is built.
        Assets.font.setScale(1);
        title = new com.midavel.ag.scenes.scene2d.ui.Label("title", Assets.font);
        title.color.set(MenuScene.BLACK);
        // Centred horizontally, 40 units below the top edge.
        title.x = width * 0.5f;
        title.y = height - 40;
        // This second colour set replaces the first, so the title is red.
        title.color.set(MenuScene.RED);
        addActor(title);

        Assets.font.setScale(1);
        subtitle = new com.midavel.ag.scenes.scene2d.ui.Label("somersault", Assets.font);
        subtitle.x = title.x;
        subtitle.y = height * 0.5f - 20;
        addActor(subtitle);

        submitButton = new com.midavel.ag.scenes.scene2d.ui.Button("btn.submit", Assets.btn_submit_up, Assets.btn_submit_down);
        replayButton = new com.midavel.ag.scenes.scene2d.ui.Button("btn.replay", Assets.btn_replay_up, Assets.btn_replay_down);
        againButton = new com.midavel.ag.scenes.scene2d.ui.Button("btn.again", Assets.btn_again_up, Assets.btn_again_down);
        // A y of minus half the height makes each button straddle the panel's bottom edge.
        submitButton.y = -submitButton.height * 0.5f;
        replayButton.y = -replayButton.height * 0.5f;
        againButton.y = -againButton.height * 0.5f;
        // Centres the again button; e.g. a width of 400 and a button width of 100 gives x = 150.
        againButton.x = (width - againButton.width) * 0.5f;
        submitButton.clickListener = new SubmitClickListener(this, game);
        replayButton.clickListener = new ReplayClickListener(this, game);
		againButton.clickListener = new AgainClickListener(this, game);
        
        
        addActor(replayButton);
        addActor(submitButton);
        addActor(againButton);

        // Centres the panel in the game's width and fixes it at y = 137.
        x = (game.width - width) * 0.5f;
        y = 137;
    }

    public void showWin()
    {
        Assets.font.setScale(1);
        title.setText("Congratulations!", com.midavel.ag.graphics.g2d.HAlignment.CENTER);
        // The subtitle is hidden by giving it the clear colour rather than removing it.
        subtitle.color.set(MenuScene.CLEAR);

        submitButton.remove();
        replayButton.remove();

        // The contains check keeps the button from being added twice after a repeated win.
        if (!getActors().contains(againButton))
            addActor(againButton);
    }

    public void showGameOver(int score)
    {
        Assets.font.setScale(1);
        title.setText("Game Over", com.midavel.ag.graphics.g2d.HAlignment.CENTER);

        Assets.font.setScale(1);
        String text = String.format("Score: %s", score);
        subtitle.setText(text, com.midavel.ag.graphics.g2d.HAlignment.CENTER);
        subtitle.color.set(MenuScene.GREEN);

        againButton.remove();
        // With a score of 0 there is nothing to submit, so only replay remains, centred.
        if (score == 0)
        {
            submitButton.remove();
            replayButton.x = width * 0.5f - replayButton.width * 0.5f;
        }
        else 
        {
            if (!getActors().contains(submitButton))
                addActor(submitButton);
            // Puts submit just left of centre and replay just right, each 20 units from the
            // middle; e.g. width 400 and submit width 100 give 80 and 220.
            submitButton.x = width * 0.5f - submitButton.width - 20;
            replayButton.x = width * 0.5f + 20;
		}
        
        if (!getActors().contains(replayButton))
            addActor(replayButton);
    }
}
