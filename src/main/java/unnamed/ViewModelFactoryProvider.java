/*
 * Zero-argument function that returns a view model factory for the given fragment through a
 * helper. AssistanceFragment uses it as the factory producer for its lazily created view model.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return CommonHelpers.getFragmentViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
