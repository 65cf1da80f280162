/*
 * Supplies FidoLivenessViewModel instances to a ViewModelProvider. The factory passes along the
 * optional FidoContextRequired and the required CommunicationService that it received at
 * construction. Whatever modelClass is requested, the same view model type comes back, cast
 * unchecked to T.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ar.bramevan.custom.challenge.fidosdkliveness.data.FidoContextRequired;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FidoViewModelFactory implements ViewModelProvider.Factory {

    @Nullable
    public final FidoContextRequired userData;
    @NotNull
    public final CommunicationService repository;

    public FidoViewModelFactory(
        @Nullable FidoContextRequired userData,
        @NotNull CommunicationService repository
    ) {
        // Kotlin's parameter check makes a null repository throw here, at construction, rather
        // than inside the view model later.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.userData = userData;
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new FidoLivenessViewModel(userData, repository);
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls, @NotNull CreationExtras creationExtras) {
        // The interface's default two-argument create calls the one-argument create above, so
        // creationExtras play no part.
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }

}
