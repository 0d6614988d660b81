package com.midavel.ag.math;

import java.util.Random;

public final class MathUtils {

	public static final Random random = new Random();

	/** @return a random number between 0 (inclusive) and 1 (exclusive) */
	public static final float random() {
		return random.nextFloat();
	}

	public static final int nextPowerOfTwo(int value) {
		int power = 1;
		while (power < value) {
			power <<= 1;
		}
		return power;
	}
}
