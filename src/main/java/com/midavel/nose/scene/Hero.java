/*
 * Draws the angry face at a fixed spot only while its own visible flag is set, and takes no touch
 * input.
 */
package com.midavel.nose.scene;

import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.nose.Assets;
import com.midavel.nose.Game;

public final class Hero extends Actor
{
    Game game;
    com.midavel.ag.graphics.g2d.TextureRegion angryImage;
    /**
     * The image is drawn at (174, 328) regardless of the actor's x and y.
     */
    float positionX = 88 + 86;
    float positionY = 322 + 6;
    /**
     * Starts false; hide clears it, and draw checks only this field.
     */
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
    protected void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha) {
    	if (visible)
    	{
    		batch.draw(angryImage, positionX, positionY);	
		}
    }
    
    @Override
    protected boolean touchDown(float x, float y, int pointer) {
    	// Returning false lets touches pass on to other actors.
    	return false;
    }
    
	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		return false;
	}
}
