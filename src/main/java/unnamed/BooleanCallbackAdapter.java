/*
 * Adapts a ResultCallback2 result into a LoanServiceCallback<Boolean> for checkEligibility: errors
 * are forwarded unchanged, and any success is reported as true without reading the response
 * content.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Se ejecuta en {@link LoanService.LoanServiceImpl#checkEligibility}, brindando
 * hacia la interfaz una respuesta mas acotada.
 */
public final class BooleanCallbackAdapter implements ResultCallback2 {

  public final LoanService.LoanServiceCallback<Boolean> callback;

  public BooleanCallbackAdapter(LoanService.LoanServiceCallback<Boolean> cb) {
    this.callback = cb;
  }

  @Override
  public void onError(@NotNull CMMError cmmError) {
    Intrinsics.checkNotNullParameter(cmmError, "error");
    this.callback.onError(cmmError);
  }

  @Override
  public void onSuccess(Object o) {
    // The payload is only cast to String and is then unused, so a non-String value would throw
    // ClassCastException before the callback runs.
    String response = (String) o;
    this.callback.onSuccess(true);
  }
}
