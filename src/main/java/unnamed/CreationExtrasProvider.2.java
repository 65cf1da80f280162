package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the creation extras to the lazy view model.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Function0 extrasProducer;
   public final Fragment fragment;


   public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      CreationExtras extras = null;
      Function0 producer = this.extrasProducer;
      if(producer != null) {
         extras = (CreationExtras)producer.invoke();
      }

      // Uses the producer's extras when there is a producer and it returns non-null. Otherwise it
      // falls back to the extras derived from the fragment.
      return extras == null?CommonHelpers.getViewModelCreationExtras(this.fragment,
            "requireActivity().defaultViewModelCreationExtras"):extras;
   }
}
