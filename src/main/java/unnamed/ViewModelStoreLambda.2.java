package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store for the fragment's lazy view model, through CommonHelpers.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        return CommonHelpers.getFragmentViewModelStore(this.$this_viewModels, "requireActivity().viewModelStore");
    }
}
