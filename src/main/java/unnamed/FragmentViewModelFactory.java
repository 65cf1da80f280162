/*
 * Gives ViewModelProvider a factory that builds a DocumentScanViewModel from the fragment and
 * identification passed in. The one-argument create ignores which class is asked for. The
 * two-argument create uses the interface default, which in androidx lifecycle forwards to the
 * one-argument form. So both paths yield a DocumentScanViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Use this factory to create the viewModel for this document scan module
 */
public final class FragmentViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    public final DocumentScanFragment fragment;
    @NotNull
    public final String identification;

    public FragmentViewModelFactory(@NotNull DocumentScanFragment fragment, @NotNull String identification) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(identification, "identification");
        this.fragment = fragment;
        this.identification = identification;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Whatever class is requested, a DocumentScanViewModel is returned through an unchecked
        // cast. Callers must request that type.
        return (T) new DocumentScanViewModel(this.fragment, this.identification);
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls, @NotNull CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }
}
