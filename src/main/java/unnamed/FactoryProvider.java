/*
 * Function object that, when invoked, returns the view-model factory that CommonHelpers gets for
 * the held fragment. It serves as the factory argument of lazy view-model creation.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
   public final Fragment $fragment;

   public FactoryProvider(Fragment $super) {
      super(0);
      this.$fragment = $super;
   }

   @Override
   public Object invoke() {
      return CommonHelpers.getViewModelProviderFactory(this.$fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
