/*
 * Relays a token check to the carrousel view model: success sets hasSoftToken true and moves
 * actualStep to a verified TokenVerifiedState, error does the opposite. The flag is set before the
 * step changes, and both handlers reject a null response.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class StepResponseListener implements TokenManager.TokenCallback {

    public final CarrouselViewModel owner;
    @Override
    public void onError(@NotNull final Object response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.owner.setHasSoftToken(false);
        this.owner.actualStep.setValue(new TokenVerifiedState(false));
    }
    @Override
    public void onSuccess(@NotNull final Object response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.owner.setHasSoftToken(true);
        this.owner.actualStep.setValue(new TokenVerifiedState(true));
    }

    public StepResponseListener(CarrouselViewModel owner) {
        this.owner = owner;
    }


}
