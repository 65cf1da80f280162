/*
 * Runs one promotion query as a coroutine body that LoanServiceImpl.fetchPromotions starts on the
 * IO dispatcher through withContext, which uses create or invoke to get a copy bound to the
 * caller's continuation. The index and the HUB_MAIN_BANNER slot build a
 * MassiveSelectPromotionService2 message, BSRequestManager sends it synchronously, and Gson maps
 * the JSON reply to PromotionsResponse. Success returns a ValueResult, and any exception becomes a
 * service error through AppUtils3.toServiceError.
 */
package unnamed;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Solicita las promociones del banner principal dentro de una corrutina.
 */
public final class FetchPromotionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

  public final int index;

  public FetchPromotionContinuation(int index, Continuation<? super FetchPromotionContinuation> continuation) {
    super(2, (Continuation) continuation);
    this.index = index;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new FetchPromotionContinuation(index, (Continuation<? super FetchPromotionContinuation>) continuation);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return new FetchPromotionContinuation(index, (Continuation<? super FetchPromotionContinuation>) completion).invokeSuspend(Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    // Rethrows if the coroutine was resumed with a failure, before any request is sent.
    ResultKt.throwOnFailure(result);

    MessageBuilder msg = new MassiveSelectPromotionService2(
        this.index,
        "HUB_MAIN_BANNER"
    );

    try {
      JsonObject response = BSRequestManager.sendRequest(msg.build());
      Gson deserializer = new Gson();
      // The reply is turned back into text so that Gson can parse it into the response class.
      PromotionsResponse parsedResponse =
          deserializer.fromJson(response.toString(), PromotionsResponse.class);

      return new ValueResult<>(parsedResponse);
    } catch (Exception e) {
      return AppUtils3.toServiceError(e, "MassiveSelectPromotionFromVirtualWallet");
    }
  }
}
