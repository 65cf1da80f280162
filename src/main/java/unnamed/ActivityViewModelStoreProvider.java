/*
 * A zero-argument function that returns the view model store
 * CommonHelpers.getFragmentViewModelStore gives for the held fragment; QrActivationFragment passes
 * it as the store producer for its lazy view model.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return CommonHelpers.getFragmentViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
