/*
 * Lets an owner take a Kotlin callback that accepts a FocalRequest.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FocalPointListenerOwner {
    void setFocalPointListener(@NotNull Function1<? super FocalRequest, Unit> listener);

}
