/*
 * Base type for four AutoValue variants: Empty, Failure, Idle and Success. Only Empty has a
 * factory here, which builds its generated implementation around the empty literal UIMessage.
 */
package unnamed;

import ar.bramevan.util.UIMessage;

import com.google.auto.value.AutoValue;

public class UiMessageState {
    @AutoValue
    public static abstract class Empty extends UiMessageState {
        public static Empty empty() {
            return new AutoValue_UiMessageState_Empty(UIMessage.FromLiteral.empty);
        }
    }

    @AutoValue
    public static abstract class Failure extends UiMessageState {
    }

    @AutoValue
    public static abstract class Idle extends UiMessageState {
    }

    @AutoValue
    public static abstract class Success extends UiMessageState {
    }
}
