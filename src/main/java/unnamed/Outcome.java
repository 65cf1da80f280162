/*
 * The private constructor limits subclasses to the nested Success and Failure classes.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public abstract class Outcome {
    private Outcome() {}

    @AutoValue public abstract static class Success extends Outcome { }
    @AutoValue public abstract static class Failure extends Outcome { }
}
