package com.midavel.nose.scene;

import com.midavel.ag.e.a.a_2;
import com.midavel.nose.Assets;
import com.midavel.nose.Game;

public final class Knife extends com.midavel.ag.e.a.b.d
{
    Game game;

    public float speed;
    public boolean cut;
    public boolean stabbed;

    private static final float MAX_X = 140;
    private static final float TOP_Y = 372;
    private static final float BOTTOM_X = -100;
    private static final float BOTTOM_Y = -48;

    com.midavel.ag.e.a.g slideInListener = new BladeSwingListener(this);
    com.midavel.ag.e.a.g retractListener = new KnifeRetractListener(this);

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
    	d_3 = MAX_X - f_2;
    	e = TOP_Y;
    	h_2 = BOTTOM_X;
    	i = BOTTOM_Y;
    	l_2 = -20;
    	speed = DifficultyCurve.speedForScore(0);
    	cut = false;
    	stabbed = false;
    	b();
    }

    @Override
    protected void a(com.midavel.ag.graphics.g2d.f batch, float parentAlpha) {
    	super.a(batch, parentAlpha);
    	if (game.gameScene.bleeding)
    	{
    		batch.a(Assets.blood_cutter, 175, 378);
    	}
    }
    
    @Override
    protected void a(float delta) {
    	super.a(delta);
    	Finger finger = game.gameScene.finger;
    	boolean gameOver = finger.pressed && finger.cutter.stabbed;
    	if (gameOver)
    	{
    		stabbed = false;
			game.gameScene.bleeding = true;
			game.gameScene.gameOver();
    	}
    }
    
    
    public void setDifficulty(int score)
    {
        speed = DifficultyCurve.speedForScore(score);
    }

    public void slash()
    {
        float rotation = com.midavel.ag.math.b.c();

        a_2 rotate = com.midavel.ag.e.a.a.b.a(com.midavel.ag.e.a.a.h.a(0, 0), rotation);
        rotate.a(slideInListener);
        a(rotate);
    }
}
