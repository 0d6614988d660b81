/*
 * Shows a sound on/off icon and flips a shared soundOn flag when tapped. The flag is saved to
 * preferences, and music is started or stopped to match. SoundManager reads this same flag before
 * playing any sound.
 */
package com.midavel.nose;

import com.midavel.ag.scenes.scene2d.Actor;

public final class SoundToggleButton extends Actor
{
    Game game;

    private com.midavel.ag.graphics.g2d.TextureRegion soundOnImage;
    private com.midavel.ag.graphics.g2d.TextureRegion soundOffImage;
    /**
     * SoundManager reads this flag through the menu scene; it starts true.
     */
    public boolean soundOn = true;

    public SoundToggleButton(String name, Game game)
    {
        super(name);

        this.game = game;
        soundOnImage = Assets.btn_sound_on;
        soundOffImage = Assets.btn_sound_off;

        // Sized from the "on" image, so both images are assumed to share that size.
        width = soundOnImage.getRegionWidth();
        height = soundOnImage.getRegionHeight();
        
        // A centred origin makes scaling and rotation pivot on the middle of the icon.
        originX = width / 2;
        originY = height / 2;
    }

    @Override
    protected void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha)
    {
        com.midavel.ag.graphics.g2d.TextureRegion image = soundOn ? soundOnImage : soundOffImage;
        if (image.getTexture() != null)
        {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

            // When scale and rotation are all zero the plain draw is used; otherwise the
            // transformed draw applies them around the origin.
            if (scaleX == 0 && scaleY == 0 && rotation == 0)
                batch.draw(image, x, y, width, height);
            else
                batch.draw(image, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        }
    }

    @Override
    protected boolean touchDown(float x, float y, int pointer)
    {
        // Strict bounds, so a touch exactly on an edge (x of 0 or width) does not count.
        boolean touched = x > 0 && y > 0 && x < width && y < height;
        if (touched)
        {
        	soundOn = !soundOn;
        	// Stored under "KEY_SOUND" so the choice can be read again later.
        	game.preferences.saveBoolean("KEY_SOUND", soundOn);
        	if (soundOn)
        	{
        		SoundManager.playMusic(SoundManager.music);
        	}
        	else {
        		SoundManager.pauseMusic(SoundManager.music);
			}
        }
        return touched;
    }

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		// Returns false so a release is not consumed by this button.
		return false;
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		return false;
	}
}
