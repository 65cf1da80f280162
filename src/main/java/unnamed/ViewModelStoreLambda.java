/*
 * Zero-argument function returning the view model store that CommonHelpers obtains for the
 * captured fragment, evaluated only when invoked.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return CommonHelpers.getFragmentViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
