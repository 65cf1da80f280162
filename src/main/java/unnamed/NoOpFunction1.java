/*
 * Shared one-argument Kotlin function that does nothing with its ServiceException2 beyond a
 * non-null check and returns Unit. A null argument makes that check throw. INSTANCE lets every
 * caller reuse one object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction1 extends Lambda<Unit> implements Function1<ServiceException2, Unit> {

    public static final NoOpFunction1 INSTANCE = new NoOpFunction1();

    public NoOpFunction1() {
        super(1);
    }

    @Override
    public Unit invoke(ServiceException2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Unit.INSTANCE;
    }
}
