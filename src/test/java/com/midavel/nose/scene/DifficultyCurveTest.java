/*
 * Checks speedForScore without Robolectric against fixed values within 1e-6, including 0.1 at 25
 * and 0.09 at 30. It also checks that the value stays positive as far out as 2999 and falls
 * strictly at each step from 0 to 59, so a smaller value means a faster knife.
 */
package com.midavel.nose.scene;

import static com.midavel.nose.scene.DifficultyCurve.speedForScore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DifficultyCurveTest {

	@Test
	public void theKnifeGetsFasterWithTheCombo() {
		assertEquals(0.21f, speedForScore(0), 1e-6f);
		assertEquals(0.15f, speedForScore(7), 1e-6f);
		assertEquals(0.09f, speedForScore(30), 1e-6f);
		assertEquals(0.1f, speedForScore(25), 1e-6f);
		assertTrue(speedForScore(2999) > 0);
		for (int combo = 1; combo < 60; combo++) {
			assertTrue(speedForScore(combo) < speedForScore(combo - 1));
		}
	}
}
