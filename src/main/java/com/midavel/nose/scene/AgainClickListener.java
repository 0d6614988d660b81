/*
 * Forwards a click on the dialog's "again" button to the game scene's retry.
 */
package com.midavel.nose.scene;

import com.midavel.nose.Game;

final class AgainClickListener implements com.midavel.ag.scenes.scene2d.ui.ClickListener
{
    final DialogGroup dialog;
    final Game game;

    AgainClickListener(DialogGroup dialog, Game game)
    {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public void onClick()
    {
        game.gameScene.retry();
    }
}
