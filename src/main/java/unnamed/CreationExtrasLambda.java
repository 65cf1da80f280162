package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasLambda extends Lambda implements Function0 {

    public final Function0 extrasProducer;
    public final Fragment fragment;

    public CreationExtrasLambda(Function0 producer, Fragment fragment) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 producer = this.extrasProducer;
        // Falls back to the fragment's default creation extras when no producer is set or it
        // returns null. Otherwise the producer's extras are returned.
        if (producer == null || (defaultViewModelCreationExtras = (CreationExtras)producer.invoke()) == null) {
            defaultViewModelCreationExtras = CommonHelpers.getViewModelCreationExtras(fragment,"requireActivity().defaultViewModelCreationExtras");
        }

        return defaultViewModelCreationExtras;
    }
}
