package com.midavel.nose.scene;

import com.midavel.ag.e.a.b_2;
import com.midavel.nose.Assets;
import com.midavel.nose.Game;

public final class Hero extends b_2
{
    Game game;
    com.midavel.ag.graphics.g2d.i angryImage;
    float positionX = 88 + 86;
    float positionY = 322 + 6;
    boolean visible;
    public Hero(Game game)
    {
        super("hero");

        this.game = game;
        angryImage = Assets.angry;
    }

    public void hide()
    {
        visible = false;
    }
    
    @Override
    protected void a(com.midavel.ag.graphics.g2d.f batch, float parentAlpha) {
    	if (visible)
    	{
    		batch.a(angryImage, positionX, positionY);	
		}
    }
    
    @Override
    protected boolean a(float x, float y, int pointer) {
    	return false;
    }
    
	@Override
	protected boolean c(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected boolean b(float x, float y, int pointer) {
		return false;
	}
}
