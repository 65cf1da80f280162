package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the producer's extras when it yields non-null. Otherwise returns the fragment's creation
 * extras from CommonHelpers.
 */
public final class CreationExtrasLambda extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Fragment $this_viewModels;

    public CreationExtrasLambda(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = null;
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 function0 = this.$extrasProducer;
        if (function0 != null && (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        return CommonHelpers.getViewModelCreationExtras(this.$this_viewModels, "requireActivity().defaultViewModelCreationExtras");
    }
}
