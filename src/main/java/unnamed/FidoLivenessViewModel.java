package unnamed;

import androidx.lifecycle.ViewModel;

import ar.bramevan.custom.challenge.fidosdkliveness.data.FidoContextRequired;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a nullable FIDO context that can be reassigned, and a non-null repository that is fixed at
 * construction.
 */
public final class FidoLivenessViewModel extends ViewModel {
    @Nullable
    public FidoContextRequired fidoContext;
    @NotNull
    public final CommunicationService repository;

    public FidoLivenessViewModel(@Nullable FidoContextRequired fidoContext, @NotNull CommunicationService repository) {
        this.fidoContext = fidoContext;
        this.repository = repository;
    }

}
