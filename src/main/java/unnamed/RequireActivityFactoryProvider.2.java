package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default ViewModel factory. It pairs with RequireActivityStoreProvider so
 * the ViewModel is created and stored at activity scope.
 */
public final class RequireActivityFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

        @Override
        public Object invoke() {
            return CommonHelpers.getActivityViewModelFactory(this.fragment,
                new StringBuilder().append("requireActivity()").toString(),
                    "requireActivity()" + ".defaultViewModelProviderFactory");

        }

        public RequireActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }



}
