/*
 * Base state type with three AutoValue subclasses, Success, Failure and Pending, none declaring
 * properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public class ResultState2 {
    @AutoValue
    public static abstract class Success extends ResultState2 {
    }

    @AutoValue
    public static abstract class Failure extends ResultState2 {
    }

    @AutoValue
    public static abstract class Pending extends ResultState2 {

    }
}
