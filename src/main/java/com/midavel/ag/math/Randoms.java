package com.midavel.ag.math;

import java.util.Random;

public final class Randoms {

	public static final Random random = MathUtils.random;

	/** @return a random percent between 1 and 100 */
	public static final int nextPercent() {
		return random.nextInt(100) + 1;
	}
}
