/*
 * Supplies CreationExtras for lazy view-model creation. It uses the producer's result when a
 * producer exists and returns non-null. Otherwise it falls back to the extras that CommonHelpers
 * gets from the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
   public final Function0 $extrasProducer;
   public final Fragment $fragment;

   public ExtrasProvider(final Function0 $extrasProducer, final Fragment $super) {
      super(0);
      this.$extrasProducer = $extrasProducer;
      this.$fragment = $super;
   }

   @Override
   public Object invoke() {
      CreationExtras extras;
      // CardDenunciationFragment passes a null producer, so for that fragment the fallback is
      // always used.
      if (this.$extrasProducer != null) {
         extras = (CreationExtras)this.$extrasProducer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      extras = CommonHelpers.getViewModelCreationExtras(this.$fragment, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
