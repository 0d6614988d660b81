/*
 * Runs when the swing finishes; it marks the knife as stabbed and rotates it back to -20 degrees
 * over the knife's speed.
 */
package com.midavel.nose.scene;

import com.midavel.ag.scenes.scene2d.actions.RotateTo;

final class KnifeRetractListener implements com.midavel.ag.callbacks.Action
{
    final Knife knife;

    KnifeRetractListener(Knife knife)
    {
        this.knife = knife;
    }

    @Override
    public void perform()
    {
        // From now on a finger that is still pressed makes Knife.act end the round.
        knife.stabbed = true;

        knife.action(RotateTo.obtain(-20, knife.speed));
    }
}
