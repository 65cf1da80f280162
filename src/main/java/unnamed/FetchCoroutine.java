/*
 * Coroutine body that sends one ProcessVirtualCardService request built from the captured id,
 * card, retry flag and context. It wraps the outcome in a result object instead of throwing. A
 * CmmException becomes a ServiceErrorResult2 that holds a failure result; any other exception
 * still propagates. create copies the captured arguments into a fresh instance, and invoke runs
 * that copy with Unit.
 */
package unnamed;

import ar.bramevan.custom.saeta.data.SaetaContextRequired;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String requestId;
   public final Card requestParams;
   public final boolean isRetry;
   public final SaetaContextRequired contextRequired;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any request is sent.
      ResultKt.throwOnFailure(result);
      GenericBase state;
      try {
         ResultFactory.Companion factory = ResultFactory.Companion;
         JsonObject response = BSRequestManager.sendRequest((new ProcessVirtualCardService(this.requestId, this.requestParams, this.isRetry, this.contextRequired)).buildRequest());
         // Throws if sendRequest returned null, so a success result is only built from a real
         // response.
         Intrinsics.checkNotNullExpressionValue(response, "doRequest(\n             \u2026ata\n                    )");
         state = factory.success(response);
      } catch (CmmException error) {
         ResultFactory.Companion factory = ResultFactory.Companion;
         state = new ServiceErrorResult2(factory.failure(error));
      }

      return state;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation)(new FetchCoroutine(this.requestId, this.requestParams, this.isRetry, this.contextRequired, completion));
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return ((FetchCoroutine) (Continuation) this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Arity 2 matches Function2: the scope and the continuation that invoke receives.
    */
   public FetchCoroutine(String requestId, Card requestParams, boolean isRetry, SaetaContextRequired contextRequired, Continuation completion) {
      super(2, (Continuation) completion);
      this.requestId = requestId;
      this.requestParams = requestParams;
      this.isRetry = isRetry;
      this.contextRequired = contextRequired;
   }
}
