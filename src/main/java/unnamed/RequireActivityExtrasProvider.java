package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class RequireActivityExtrasProvider extends LambdaBase implements NoArgFunction {
   public final NoArgFunction extrasProducer;
   public final Fragment fragment;

   public RequireActivityExtrasProvider(NoArgFunction extrasProducer, Fragment fragment) {
      super(0);
      // The producer argument is not kept.
      this.extrasProducer = null;
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      NoArgFunction producer = this.extrasProducer;
      CreationExtras extras;
      // A producer that returns null also falls back to the activity defaults.
      if (producer != null) {
         extras = (CreationExtras) producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      extras = SharedHelpers.requireActivityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
