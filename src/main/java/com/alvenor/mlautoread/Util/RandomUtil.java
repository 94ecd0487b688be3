/*
 * Draws uniformly distributed random ints from one shared Random.
 */
package com.alvenor.mlautoread.Util;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * A random number from min to max, both included.
     */
    public static int getRandomNum(int min, int max) {
        // Example: min 300 and max 900 give nextInt(601), which is 0 to 600, so the result is 300
        // to 900. A max below min makes the bound zero or negative, and nextInt throws.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
