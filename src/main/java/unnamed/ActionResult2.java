/*
 * Closed set of four outcomes, Success, Failure, Pending and Cancelled, each an AutoValue subclass
 * with no properties, so callers tell results apart by type alone.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public abstract class ActionResult2 {

    @AutoValue
    public static abstract class Success extends ActionResult2 {
        // empty
    }

    @AutoValue
    public static abstract class Failure extends ActionResult2 {
        // empty
    }

    @AutoValue
    public static abstract class Pending extends ActionResult2 {
        // empty
    }

    @AutoValue
    public static abstract class Cancelled extends ActionResult2 {
        // empty
    }
}
