package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetValueLambda extends Lambda implements Function1 {
    public final WalletTransferViewModel viewModel;

    public SetValueLambda(WalletTransferViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Expects an ArrayList. Any other argument fails the cast before the concepts value is
        // set.
        ArrayList p11 = (ArrayList) p1;
        Intrinsics.checkNotNullParameter(p11, "it");
        this.viewModel.getConcepts().setValue(p11);
        return Unit.INSTANCE;
    }
}
