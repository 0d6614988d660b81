package com.midavel.nose.scene;

import com.midavel.nose.Assets;
import com.midavel.nose.Game;
import com.midavel.nose.MenuScene;

public final class DialogGroup extends com.midavel.ag.e.a.e
{
    Game game;

    com.midavel.ag.e.a.b.e title;
    com.midavel.ag.e.a.b.e subtitle;

    com.midavel.ag.e.a.b.a submitButton;
    com.midavel.ag.e.a.b.a replayButton;
    com.midavel.ag.e.a.b.a againButton;

    public DialogGroup(Game game)
    {
        this.game = game;

        com.midavel.ag.e.a.b.d dialog = new com.midavel.ag.e.a.b.d("dialog", Assets.dialog);
        a(dialog);
        f_2 = dialog.f_2;
        g_2 = dialog.g_2;

        Assets.font.a(1);
        title = new com.midavel.ag.e.a.b.e("title", Assets.font);
        title.m.a(MenuScene.BLACK);
        title.d_3 = f_2 * 0.5f;
        title.e = g_2 - 40;
        title.m.a(MenuScene.RED);
        a(title);

        Assets.font.a(1);
        subtitle = new com.midavel.ag.e.a.b.e("somersault", Assets.font);
        subtitle.d_3 = title.d_3;
        subtitle.e = g_2 * 0.5f - 20;
        a(subtitle);

        submitButton = new com.midavel.ag.e.a.b.a("btn.submit", Assets.btn_submit_up, Assets.btn_submit_down);
        replayButton = new com.midavel.ag.e.a.b.a("btn.replay", Assets.btn_replay_up, Assets.btn_replay_down);
        againButton = new com.midavel.ag.e.a.b.a("btn.again", Assets.btn_again_up, Assets.btn_again_down);
        submitButton.e = -submitButton.g_2 * 0.5f;
        replayButton.e = -replayButton.g_2 * 0.5f;
        againButton.e = -againButton.g_2 * 0.5f;
        againButton.d_3 = (f_2 - againButton.f_2) * 0.5f;
        submitButton.q = new SubmitClickListener(this, game);
        replayButton.q = new ReplayClickListener(this, game);
		againButton.q = new AgainClickListener(this, game);
        
        
        a(replayButton);
        a(submitButton);
        a(againButton);

        d_3 = (game.width - f_2) * 0.5f;
        e = 137;
    }

    public void showWin()
    {
        Assets.font.a(1);
        title.a("Congratulations!", com.midavel.ag.graphics.g2d.c.CENTER);
        subtitle.m.a(MenuScene.CLEAR);

        submitButton.a_();
        replayButton.a_();

        if (!e().contains(againButton))
            a(againButton);
    }

    public void showGameOver(int score)
    {
        Assets.font.a(1);
        title.a("Game Over", com.midavel.ag.graphics.g2d.c.CENTER);

        Assets.font.a(1);
        String text = String.format("Score: %s", score);
        subtitle.a(text, com.midavel.ag.graphics.g2d.c.CENTER);
        subtitle.m.a(MenuScene.GREEN);

        againButton.a_();
        if (score == 0)
        {
            submitButton.a_();
            replayButton.d_3 = f_2 * 0.5f - replayButton.f_2 * 0.5f;
        }
        else 
        {
            if (!e().contains(submitButton))
                a(submitButton);
            submitButton.d_3 = f_2 * 0.5f - submitButton.f_2 - 20;
            replayButton.d_3 = f_2 * 0.5f + 20;
		}
        
        if (!e().contains(replayButton))
            a(replayButton);
    }
}
