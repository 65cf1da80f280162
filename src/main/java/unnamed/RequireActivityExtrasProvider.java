/*
 * Lazily supplies CreationExtras for a view model. It returns the given producer's result when
 * that producer exists and yields non-null, and otherwise gets extras for the fragment from
 * CommonHelpers under the requireActivity() default-extras label.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityExtrasProvider extends Lambda implements Function0 {
   public final Function0 extrasProducer;
   public final Fragment fragment;

   public RequireActivityExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      // The zero passed to Lambda is the arity and matches the no-argument invoke of Function0.
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      CreationExtras extras;
      if (this.extrasProducer != null) {
         extras = (CreationExtras) this.extrasProducer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reached when the producer is null, as MessageQrFragment passes it, or when the producer
      // returns null.
      extras = CommonHelpers.getViewModelCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
