/*
 * View model factory that captures user data, the alias repository, the QR action, the last QR
 * text and two flags. Each create call passes them to a new VirtualCardViewModel. Whatever class
 * is requested, that model comes back with an unchecked cast to T, so callers must ask for
 * VirtualCardViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.custom.saeta.data.SaetaContextRequired;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SaetaViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    public final SaetaContextRequired userData;
    @NotNull
    public final AccountAliasRepository repository;
    @NotNull
    public final QrStatus action;
    @Nullable
    public final String lastSaetaQR;
    public final boolean isOffline;
    public final boolean fromWelcome;

    public SaetaViewModelFactory(@NotNull SaetaContextRequired userData, @NotNull AccountAliasRepository repository, @NotNull QrStatus action, @Nullable String lastSaetaQR, boolean isOffline, boolean fromWelcome) {
        super();
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(action, "action");
        this.userData = userData;
        this.repository = repository;
        this.action = action;
        // lastSaetaQR is the only reference argument allowed to be null; the other three are
        // checked above.
        this.lastSaetaQR = lastSaetaQR;
        this.isOffline = isOffline;
        this.fromWelcome = fromWelcome;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The argument order differs from this factory's own: action comes before repository.
        return (T)(new VirtualCardViewModel(this.userData, this.action, this.repository, this.lastSaetaQR, this.isOffline, this.fromWelcome));
    }
}
