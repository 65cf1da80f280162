/*
 * Lazily yields the ViewModelStore for the given fragment through CommonHelpers with
 * requireActivity() labels, so view models built with it live in the activity's store.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public RequireActivityStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return CommonHelpers.getActivityViewModelStore(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
   }
}
