package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * On each invoke, supplies the ViewModelStore obtained for the fragment's activity, so ViewModels
 * are kept at activity scope.
 */
public final class RequireActivityStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

        @Override
        public Object invoke() {
            return CommonHelpers.getActivityViewModelStore(this.fragment,
                new StringBuilder().append("requireActivity()").toString(),
                    "requireActivity()" + ".viewModelStore");

        }

        public RequireActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }



}
