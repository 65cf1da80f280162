/*
 * Shared singleton one-argument Kotlin function that casts its argument to FocalRequest, rejects
 * null through Intrinsics and otherwise only returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function1 {
    public static final UnitLambda INSTANCE;

    @Override
    public Object invoke(Object p1) {
        FocalRequest request = (FocalRequest)p1;
        Intrinsics.checkParameterIsNotNull(request, "it");
        return Unit.INSTANCE;
    }

    public UnitLambda() {
        super(1);
    }

    static {
        UnitLambda instance = new UnitLambda();
        INSTANCE = instance;
    }
}
