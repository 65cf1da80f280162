package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Supplies the activity's default ViewModel factory, which matches the activity-scoped store and
 * extras.
 */
public final class RequireActivityFactoryProvider extends LambdaBase implements NoArgFunction {
   public final Fragment fragment;

   public RequireActivityFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return SharedHelpers.requireActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
