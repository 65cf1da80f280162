/*
 * Supplies CreationExtras for lazy view model creation. It uses the optional producer's result
 * when the producer exists and returns a non-null value. Otherwise it falls back to the extras
 * CommonHelpers gets for the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        CreationExtras extras;
        // QrActivationFragment passes a null producer, so its view model always gets the fallback
        // extras.
        if(extrasProducer != null) {
            extras = (CreationExtras)extrasProducer.invoke();
            if(extras != null) {
                return extras;
            }
        }

        extras = CommonHelpers.getViewModelCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }

    public ViewModelCreationExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment;
    }
}
