/*
 * A view model factory that holds a token repository and a context and hands both to every view
 * model it makes.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.custom.saludTraditum.data.SaludTraditumContext;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    public final TokenRepository repository;
    @NotNull
    public final SaludTraditumContext context;

    public RepositoryViewModelFactory(@NotNull TokenRepository repository, @NotNull SaludTraditumContext context) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = repository;
        this.context = context;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only checked for null. Each call builds a new TokenViewModel and casts it
        // to T unchecked, whatever class was asked for.
        return (T) (new TokenViewModel(this.repository, this.context));
    }
}
