/*
 * Holds one shared, mutable static stack of Long timestamps.
 */
package unnamed;

import java.util.Stack;

public final class TimestampStore {

    public static Stack<Long> timestamps = new Stack<Long>();

}
