package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model factory for the fragment's lazy view model, through CommonHelpers.
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelFactoryLambda(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        return CommonHelpers.getFragmentViewModelFactory(this.$this_viewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
