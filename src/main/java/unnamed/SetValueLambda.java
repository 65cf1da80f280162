/*
 * One-argument Kotlin function that publishes a received list of concepts to the view model's
 * concepts holder.
 */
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
        // An argument that is not an ArrayList fails the cast, and null fails the check, before
        // the holder is touched.
        ArrayList concepts = (ArrayList) p1;
        Intrinsics.checkNotNullParameter(concepts, "it");
        this.viewModel.getConcepts().setValue(concepts);
        return Unit.INSTANCE;
    }
}
