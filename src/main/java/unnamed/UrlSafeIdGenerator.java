/*
 * Generates ids from the current time in milliseconds, written in base 64 with a URL-safe
 * alphabet. When two calls fall in the same millisecond, a counter suffix keeps the ids distinct.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class UrlSafeIdGenerator {
    public static int seed = 0;
    public static String prev;

    public static char[] alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_"
            .toCharArray();
    public static int length = alphabet.length;
    public static Map<Character, Integer> map;


    static {
        map = new HashMap<>(length);
        for (int i = 0; i < length; i++) {
            map.put(alphabet[i], i);
        }
    }

    /**
     * Digits are emitted most significant first, indexing the 64-character alphabet. For example,
     * 4096 gives "100", and 0 gives "0" because the do-while body runs once.
     */
    public static String encode(long number) {
        StringBuilder encoded = new StringBuilder();

        do {
            encoded.insert(0, alphabet[(int) (number % length)]);
            number = number / length;
        } while (number > 0);

        return encoded.toString();
    }

    public static String nextId() {
        String id = encode(new Date().getTime());

        // A new millisecond resets the counter. Repeats within one millisecond become time.0,
        // time.1 and so on, since seed starts at 0 after a reset.
        if (!id.equals(prev)) {
            seed = 0;
            prev = id;
            return id; // = encode(time)
        } else {
            return CommonHelpers.newBuilderWithTwoStrings(id, ".")
                      .append(encode(seed++))
                      .toString(); // = encode(time) + . + encode(seed++)
        }
    }
}
