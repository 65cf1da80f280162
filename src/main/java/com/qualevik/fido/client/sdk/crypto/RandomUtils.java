/*
 * Fills a new array of the given length from one shared SecureRandom; zero yields an empty array,
 * a negative length throws.
 */
package com.qualevik.fido.client.sdk.crypto;

import java.security.SecureRandom;

/** Random bytes from the platform's secure generator. */
public class RandomUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
