package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model factory. It is resolved on each invoke and not kept.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;


   public ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return CommonHelpers.getFragmentViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
