/*
 * Draws the player's finger and moves it up on press and down on release, drawing the nose and
 * blood overlays by its position and the round's state. Knife.act reads pressed to decide when the
 * round is lost.
 */
package com.midavel.nose.scene;

import com.midavel.nose.Assets;
import com.midavel.nose.Game;
import com.midavel.nose.SoundManager;

public final class Finger extends com.midavel.ag.scenes.scene2d.ui.Button
{
    Game game;

    /**
     * Set by press and cleared by release; Knife.act reads it.
     */
    boolean pressed;
    com.midavel.ag.graphics.g2d.TextureRegion noseImage;

    /**
     * Knife.act reads this knife's stabbed flag through it, so setCutter must be called before the
     * round runs.
     */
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
    	// Centres a 150-wide finger on a 480-wide screen: x = 165, starting below view at y =
    	// -120.
    	x = (480 - 150) * 0.5f;
        y = -120;
    }
    
    @Override
    protected void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);
        // The nose is drawn only once the finger has risen above y = -46.
        if (y > -46)
        {
            batch.draw(noseImage, 203, 422);
        }
        if (game.gameScene.roundActive) {
            batch.draw(Assets.blood_finger, 200, 210);
		}
    }

    public void press()
    {
        pressed = true;
        SoundManager.play(SoundManager.pokeSound);
        // stop() cancels any running move first, so press and release never stack.
        stop();
        // Moves by -3 - y so the finger ends at y = -3 from wherever it is; from -120 that is a
        // move of 117 over 0.3 s.
        action(com.midavel.ag.scenes.scene2d.actions.MoveBy.obtain(0, -3 - y, 0.3f));
    }

    public void release()
    {
        pressed = false;
        stop();
        action(com.midavel.ag.scenes.scene2d.actions.MoveTo.obtain(x, -180, 0.05f));
    }
}
