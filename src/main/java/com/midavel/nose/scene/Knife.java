/*
 * Holds the knife's state and starts its attack. slash waits a random time, then
 * BladeSwingListener swings and KnifeRetractListener marks stabbed and rotates back. On each act,
 * losing is checked: the finger still pressed while its knife is stabbed.
 */
package com.midavel.nose.scene;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.nose.Assets;
import com.midavel.nose.Game;

public final class Knife extends com.midavel.ag.scenes.scene2d.ui.Image
{
    Game game;

    /**
     * Used as a duration for the swing and retract rotations, so a smaller value is a faster
     * knife.
     */
    public float speed;
    /**
     * Set when the swing starts; the Fly reads it through isUncut.
     */
    public boolean cut;
    /**
     * Set when the swing ends; act combines it with the finger's pressed flag to end the round.
     */
    public boolean stabbed;

    private static final float MAX_X = 140;
    private static final float TOP_Y = 372;
    private static final float BOTTOM_X = -100;
    private static final float BOTTOM_Y = -48;

    com.midavel.ag.callbacks.Action slideInListener = new BladeSwingListener(this);
    com.midavel.ag.callbacks.Action retractListener = new KnifeRetractListener(this);

    public Knife(Game game)
    {
        super("cutter", Assets.cutter);
        this.game = game;
        reset();
    }

    public boolean isUncut()
    {
        return !cut;
    }
    
    public void reset()
    {
    	// The origin sits left of and below the image, so rotation pivots the blade about that
    	// off-image point.
    	x = MAX_X - width;
    	y = TOP_Y;
    	originX = BOTTOM_X;
    	originY = BOTTOM_Y;
    	rotation = -20;
    	// Back to the starting speed, 0.21, so difficulty restarts with each reset.
    	speed = DifficultyCurve.speedForScore(0);
    	cut = false;
    	stabbed = false;
    	// Clears pending actions so a queued swing cannot fire after a reset.
    	stop();
    }

    @Override
    protected void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha) {
    	super.draw(batch, parentAlpha);
    	if (game.gameScene.roundActive)
    	{
    		// The blood overlay is tied to roundActive, which act sets when the round is lost.
    		batch.draw(Assets.blood_cutter, 175, 378);
    	}
    }
    
    @Override
    protected void act(float delta) {
    	super.act(delta);
    	Finger finger = game.gameScene.finger;
    	boolean gameOver = finger.pressed && finger.cutter.stabbed;
    	if (gameOver)
    	{
    		// Cleared first so lose runs once, not again on the next frame.
    		stabbed = false;
			game.gameScene.roundActive = true;
			game.gameScene.lose();
    	}
    }
    
    
    public void setDifficulty(int score)
    {
        speed = DifficultyCurve.speedForScore(score);
    }

    public void slash()
    {
        // This random value is the wait before the swing, so players cannot time it.
        float delay = com.midavel.ag.math.MathUtils.random();

        // A zero-distance move wrapped in Delay acts as a pure wait whose end runs the swing
        // listener.
        Action beforeSwing = com.midavel.ag.scenes.scene2d.actions.Delay.obtain(com.midavel.ag.scenes.scene2d.actions.MoveBy.obtain(0, 0, 0), delay);
        beforeSwing.setCompletionListener(slideInListener);
        action(beforeSwing);
    }
}
