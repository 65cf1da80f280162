/*
 * Implements am6 by forwarding every call to one of two providers, chosen again on each call by
 * delegate(). When mSelector.zza() returns non-null the second provider's object is used,
 * otherwise the first's, so a change in the selector between calls switches the target.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

@SuppressWarnings("unused")
public final class DelegatingApi implements am6 {
    public final vj6 mFirstProvider;
    public final vj6 mSecondProvider;
    public final vj6 mSelector;

    public DelegatingApi(vj6 first, vj6 second, vj6 selector) {
        mFirstProvider = first;
        mSecondProvider = second;
        mSelector = selector;
    }

    @NonNull
    @Override
    public final Set<String> a() {
        return delegate().a();
    }

    @NonNull
    @Override
    public final wo6<Void> b(int uiWindowId) {
        return delegate().b(uiWindowId);
    }

    @Override
    public final wo6<Integer> c(@NonNull bm6 request) {
        return delegate().c(request);
    }

    @Override
    public final void d(@NonNull dm6 listener) {
        delegate().d(listener);
    }

    @Override
    public final void e(@NonNull dm6 listener) {
        delegate().e(listener);
    }

    public final am6 delegate() {
        // Both provider results are cast to am6, so a provider yielding another type throws
        // ClassCastException here.
        return mSelector.zza() != null ? (am6) mSecondProvider.zza() : (am6) mFirstProvider.zza();
    }
}
