/*
 * Zero-argument function returning the view model factory that CommonHelpers obtains for the
 * captured fragment, looked up each time it is invoked.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return CommonHelpers.getFragmentViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
