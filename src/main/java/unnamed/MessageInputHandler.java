/*
 * A one-argument function that takes the entered message, stores it as the model's messageToSend
 * and then runs onSend, so the send action sees the new text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageInputHandler extends Lambda implements Function1 {

   public final AccountsViewModel model;
   public final Function0<Unit> onSend;

   @Override
   public Object invoke(Object p1) {
      String message = (String) p1;
      // A null message throws here, before the model is touched.
      Intrinsics.checkNotNullParameter(message, "it");
      AccountsViewModel model = this.model;
      Intrinsics.checkNotNullParameter(message, "<set-?>");
      model.messageToSend = message;
      this.onSend.invoke();
      return Unit.INSTANCE;
   }

   public MessageInputHandler(AccountsViewModel model, Function0<Unit> onSend) {
      super(1);
      this.model = model;
      this.onSend = onSend;
   }
}
