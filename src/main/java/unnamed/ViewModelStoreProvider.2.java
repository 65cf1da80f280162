package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store to the lazy view model. It is fetched on each invoke and not kept.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;


   public ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return CommonHelpers.getFragmentViewModelStore(this.fragment, "requireActivity().viewModelStore");
   }
}
