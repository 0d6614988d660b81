/*
 * Forwards a click on the dialog's submit button to the game scene's shareScore.
 */
package com.midavel.nose.scene;

import com.midavel.nose.Game;

final class SubmitClickListener implements com.midavel.ag.scenes.scene2d.ui.ClickListener
{
    final DialogGroup dialog;
    final Game game;

    SubmitClickListener(DialogGroup dialog, Game game)
    {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public void onClick()
    {
        game.gameScene.shareScore();
    }
}
