/*
 * Zero-argument function that returns a view model store for the given fragment through a helper.
 * AssistanceFragment uses it as the store producer for its lazy view model.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return CommonHelpers.getFragmentViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
