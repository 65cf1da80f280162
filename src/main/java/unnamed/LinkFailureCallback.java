package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure of linking the chosen accounts: the error goes on to the screen's failure action.
 */
public final class LinkFailureCallback extends Lambda<Unit> implements Function1<Error, Unit> {
    public final Function1<? super Error, Unit> onFailure;

    public LinkFailureCallback(Function1<? super Error, Unit> onFailure) {
        super(1);
        this.onFailure = onFailure;
    }

    @Override
    public Unit invoke(Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
