/*
 * Shows a fly that spins and fades in and out after a random delay, but only while the knife has
 * not cut. When the animation completes, perform re-arms the delay for another flight.
 */
package com.midavel.nose.scene;

import com.midavel.ag.scenes.scene2d.Action;

public final class Fly extends com.midavel.ag.scenes.scene2d.ui.Image implements com.midavel.ag.callbacks.Action
{
    private Knife cutter;
    private float delay;
    private boolean launched;

    public Fly(String name, com.midavel.ag.graphics.g2d.TextureRegion image, Knife cutter)
    {
        super(name, image);

        this.cutter = cutter;
        x = 228 - width * 0.5f;
        y = 595 - height * 0.5f;
        // Fully transparent at first, so it stays unseen until its fade-in runs.
        color.a = 0;

        reset();
    }
    
    private void reset()
    {
    	launched = false;
        // nextFloat() * 2 + 1, so a draw of 0.5 waits 2 seconds.
        delay = com.midavel.ag.math.MathUtils.random.nextFloat() * 2 + 1;
    }
    @Override
    protected void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha) {
    	if (cutter.isUncut())
		{
    		super.draw(batch, parentAlpha);
		}
    }

    @Override
    protected void act(float delta)
    {
        super.act(delta);

        delay = delay - delta;
        // launched stops a second animation from starting while one runs; the delay keeps falling
        // meanwhile and is replaced on reset.
        if (delay < 0 && !launched && cutter.isUncut())
        {
            launched = true;
            
            // A full turn runs in parallel with a 0.6 s fade-in and then a fade-out.
            Action flash = com.midavel.ag.scenes.scene2d.actions.Parallel.obtain(com.midavel.ag.scenes.scene2d.actions.FullTurn.obtain(),
                    com.midavel.ag.scenes.scene2d.actions.Sequence.obtain(com.midavel.ag.scenes.scene2d.actions.FadeIn.obtain(0.6f), com.midavel.ag.scenes.scene2d.actions.FadeOut.obtain()));
            // This class is its own completion listener, so finishing the animation calls perform.
            flash.setCompletionListener(this);
            action(flash);
        }
    }

    @Override
    public void perform()
    {
        reset();
    }
}
