/*
 * Models a focus attempt as one of two singleton outcomes, Focused or UnableToFocus, which callers
 * compare against INSTANCE or test by subclass. The marker constructor only delegates to the
 * no-argument one.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FocusResult {
     public FocusResult() {
    }
     public FocusResult(DefaultConstructorMarker marker) {
        this();
    }



    public static final class Focused extends FocusResult {
        @NotNull
        public static final Focused INSTANCE = new Focused();
        @Override
        @NotNull
        public String toString() {
            // Returns a fixed label, since the outcome carries no state to include.
            return "FocusResult.Focused";
        }

        public Focused() {
            super(null);
        }
    }

    
    public static final class UnableToFocus extends FocusResult {
        @NotNull
        public static final UnableToFocus INSTANCE = new UnableToFocus();

        @Override
        @NotNull
        public String toString() {
            return "FocusResult.UnableToFocus";
        }

        public UnableToFocus() {
            super(null);
        }
    }
}
