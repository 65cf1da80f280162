/*
 * Lazily yields the view model factory for the given fragment by calling CommonHelpers with
 * requireActivity() labels; MessageQrFragment passes it to createViewModelLazy as the factory
 * producer.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public RequireActivityFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return CommonHelpers.getActivityViewModelFactory(this.fragment, "requireActivity()", "requireActivity().defaultViewModelProviderFactory");
   }
}
