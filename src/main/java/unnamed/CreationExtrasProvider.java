/*
 * Supplies creation extras for a lazily built view model. A producer passed in by the caller wins
 * when it returns non-null extras; otherwise the extras come from a helper applied to the
 * fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Function0 extrasProducer;
    public final Fragment fragment;

    public CreationExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        if (this.extrasProducer != null) {
            CreationExtras extras = (CreationExtras) this.extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reached when the producer is null or returns null, as for AssistanceFragment, which
        // always passes null.
        return CommonHelpers.getViewModelCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
