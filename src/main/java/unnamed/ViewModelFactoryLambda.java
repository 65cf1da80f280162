package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Supplies the view-model factory for viewModel$delegate; it is used only when the lazy is first
 * read.
 */
public final class ViewModelFactoryLambda extends LambdaBase implements Function0 {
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
