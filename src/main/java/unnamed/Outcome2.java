/*
 * Closed family of outcomes: the private constructor lets only the nested Pending, Failure and
 * Success classes extend Outcome2.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public class Outcome2 {
    private Outcome2() {}

    @AutoValue
    public static abstract class Pending extends Outcome2 {

    }

    @AutoValue
    public static abstract class Failure extends Outcome2 {

    }

    @AutoValue
    public static abstract class Success extends Outcome2 {

    }
}
