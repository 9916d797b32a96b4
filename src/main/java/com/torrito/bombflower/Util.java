/*
 * Static helpers that share one Random: bounded random ints and floats, and the heading in degrees
 * from one point to another.
 */
package com.torrito.bombflower;

import java.util.Random;

public class Util {
	private static final Random random = new Random();

	/**
	 * A random int from min to max, both included.
	 */
	public static int getRandomIndex(int min, int max) {
		// nextInt needs a positive bound, so max must be at least min. For getRandomIndex(0, 3),
		// nextInt(4) yields 0 to 3, and adding min leaves it at 0 to 3.
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * A random float from min to max.
	 */
	public static float getRandomIndex(float min, float max) {
		// nextFloat lies in [0, 1), so (2, 3) gives 2 up to just under 3.
		return min + random.nextFloat() * (max - min);
	}

	/**
	 * The rotation in degrees that turns an image pointing up along the way from (fromX, fromY)
	 * to (toX, toY): clockwise with y growing downward, so straight up is 0 and right is 90.
	 */
	public static double getAngle(float fromX, float fromY, float toX, float toY) {
		// The x difference goes in as atan2's y and the upward rise (fromY - toY) as its x, which
		// measures from up toward the right. For example, (100, 800) to (0, 700) gives atan2(-100,
		// 100), which is -45, so the result runs from -180 to 180.
		return Math.toDegrees(Math.atan2(toX - fromX, fromY - toY));
	}
}
