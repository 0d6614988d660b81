/*
 * Checks two parts of the scene graph that other tests rely on. The first checks that a sequence
 * of actions runs on one actor and reports completion once. The second checks that a stage gives a
 * touch to the topmost touchable actor and sends the touch up to that same actor.
 */
package com.midavel.ag.scenes.scene2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actions.Delay;
import com.midavel.ag.scenes.scene2d.actions.MoveBy;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.ui.Button;

import org.junit.Test;

public class SceneGraphTest {

	@Test
	public void aSequenceRunsItsPartsInOrderAndCompletesOnce() {
		final Actor actor = new Actor() {
			@Override
			protected void draw(SpriteBatch batch, float parentAlpha) {
			}
		};
		final int[] completions = {0};
		// The sequence is a 0.1 s move to x 10, then a 0.2 s delay, then a 0.1 s move up by 5, all
		// driven by the actor's act steps.
		final Action sequence = Sequence.obtain(MoveTo.obtain(10, 0, 0.1f), Delay.obtain(MoveBy.obtain(0, 5, 0.1f), 0.2f));
		sequence.setCompletionListener(() -> completions[0]++);
		actor.action(sequence);
		actor.act(0.1f);
		assertEquals(10, actor.x, 0);
		actor.act(0.1f);
		assertEquals(0, actor.y, 0);
		assertEquals(0, completions[0]);
		actor.act(0.15f);
		assertEquals(5, actor.y, 0);
		assertEquals(1, completions[0]);
		// The finished sequence was removed from the actor's actions, so another step does not
		// call the listener again.
		actor.act(0.1f);
		assertEquals(1, completions[0]);
	}

	@Test
	public void theTopmostTouchableActorTakesATouchAndGetsItsTouchUp() {
		final int[] clicks = {0, 0};
		final Button below = new Button("below", new TextureRegion(null, 0, 0, 100, 100));
		below.clickListener = () -> clicks[0]++;
		final Button above = new Button("above", new TextureRegion(null, 0, 0, 100, 100));
		above.clickListener = () -> clicks[1]++;
		final Group group = new Group();
		// The group's offset puts the button it holds over stage points 50 to 150, so stage point
		// (75, 75) lies on both buttons.
		group.x = 50;
		group.y = 50;
		group.addActor(above);
		final Stage stage = new Stage(480, 800, true);
		stage.addActor(below);
		stage.addActor(group);
		assertTrue(stage.touchDown(75, 75, 0, 0));
		assertTrue(stage.touchUp(75, 75, 0, 0));
		assertEquals(1, clicks[1]);
		// Once the upper button stops taking touches, the same point goes to the button below it.
		above.touchable = false;
		stage.touchDown(75, 75, 0, 0);
		stage.touchUp(75, 75, 0, 0);
		assertEquals(1, clicks[0]);
		stage.touchDown(10, 10, 0, 0);
		// The touch up goes to the button that took the touch down and returns true, but releasing
		// away from the button does not count as a click.
		assertTrue(stage.touchUp(300, 300, 0, 0));
		assertEquals(1, clicks[0]);
		// A touch that no actor takes returns false, and so does the touch up that follows it.
		assertFalse(stage.touchDown(400, 400, 0, 0));
		assertFalse(stage.touchUp(75, 75, 0, 0));
	}
}
