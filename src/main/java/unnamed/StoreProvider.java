/*
 * Function object that returns the ViewModelStore that CommonHelpers gets for the held fragment.
 * It serves as the store argument of lazy view-model creation.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
   public final Fragment $fragment;

   public StoreProvider(Fragment $super) {
      super(0);
      this.$fragment = $super;
   }

   @Override
   public Object invoke() {
      return CommonHelpers.getViewModelStore(this.$fragment, "requireActivity().viewModelStore");
   }
}
