/*
 * Adapts the FIDO client's deregistration events to an OperationCallback5. Completion goes
 * straight to onSuccess, while a failure is logged and then passed to onError.
 */
package unnamed;

import com.qualevik.fido.client.ixuaf.IXUAFDeregisterEventListener;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DeregisterListener implements IXUAFDeregisterEventListener {
   public final OperationCallback5 listener;

   public void onDeregistrationComplete() {
      this.listener.onSuccess();
   }

   /**
    * A null message fails the parameter check before anything is logged. Otherwise the log text
    * joins code and message with a dash, so 7 and "busy" log as "7-busy", and both values reach
    * onError unchanged.
    */
   public void onDeregistrationFailed(int errorCode, @NotNull String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      LogHelper.logData(errorCode + "-" + message, "onDeregistrationFailed");
      int code = errorCode;
      this.listener.onError(code, message);
   }

   public DeregisterListener(OperationCallback5 listener) {
      this.listener = listener;
   }
}
