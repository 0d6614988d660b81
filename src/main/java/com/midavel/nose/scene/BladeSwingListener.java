/*
 * Runs when the knife's random pre-swing delay ends. It starts the timer, shows the nose, marks
 * the knife as cut and plays the swing whose end triggers the retract step.
 */
package com.midavel.nose.scene;

import com.midavel.ag.scenes.scene2d.actions.RotateTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.nose.SoundManager;

final class BladeSwingListener implements com.midavel.ag.callbacks.Action
{
    final Knife knife;

    BladeSwingListener(Knife knife)
    {
        this.knife = knife;
    }

    @Override
    public void perform()
    {
        SoundManager.play(SoundManager.bladeSound);
        knife.game.gameScene.startTimer();

        knife.game.gameScene.nose.visible = true;
        // Setting cut makes isUncut false, which hides the Fly and stops it launching.
        knife.cut = true;

        // The swing takes 30% of speed to reach 20 degrees and 70% to reach -40; with speed 0.21
        // that is 0.063 s and 0.147 s. A 0.15 s zero-distance move then holds the pose.
        Action sequence = Sequence.obtain(RotateTo.obtain(20, knife.speed * 0.3f),
                RotateTo.obtain(-40, knife.speed * 0.7f),
                com.midavel.ag.scenes.scene2d.actions.Delay.obtain(com.midavel.ag.scenes.scene2d.actions.MoveBy.obtain(0, 0, 0), 0.15f));
        // The retract listener fires only after the hold, so stabbed is set at the end of the
        // whole sequence.
        sequence.setCompletionListener(knife.retractListener);
        knife.action(sequence);
    }
}
