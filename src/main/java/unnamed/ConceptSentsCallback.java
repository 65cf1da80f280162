/*
 * Delivers the DescriptionValue list loaded by DataRepository.loadDescriptions to the success
 * lambda given to VirtualWalletGatewayImpl.loadContacts, and forwards failures unchanged. Because
 * it implements ResultCallback3, failures are Error rather than ServiceError.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConceptSentsCallback implements ResultCallback3 {
    public final Function1<ArrayList<DescriptionValue>, Unit> success;
    public final Function1<Error, Unit> failure;

    public ConceptSentsCallback(Function1<? super ArrayList<DescriptionValue>, Unit> success,
                                Function1<? super Error, Unit> failure) {
        this.success = (Function1<ArrayList<DescriptionValue>, Unit>) (Function1) success;
        this.failure = (Function1<Error, Unit>) failure;
    }

    @Override
    public void onSuccess(Object response) {
        // Only the list itself is cast, not its elements; a null list is rejected by the check
        // below before success runs.
        ArrayList<DescriptionValue> concepts = (ArrayList<DescriptionValue>) response;
        Intrinsics.checkNotNullParameter(concepts, "conceptSents");
        this.success.invoke(concepts);
    }

    @Override
    public void onError(@NotNull Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.failure.invoke(error);
    }
}
