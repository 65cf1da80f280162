package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that sends a VirtualCardQrUpdateRequest built from name and value and returns the
 * parsed result.
 */
public final class FundRequestCoroutine extends SuspendLambda implements BiFunction {
   public final String name;
   public final String value;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineUtils.throwOnFailure(result);
      GenericBase response;
      try {
         ResponseParser.Companion parser = ResponseParser.Companion;
         // sendRequest returns the response itself, so this call waits for the reply.
         JsonObject json = BSRequestManager.sendRequest(new VirtualCardQrUpdateRequest(this.name, this.value).build());
         response = parser.parseResult(json);
      } catch (CmmException e) {
         response = new ServiceErrorResult2(ResponseParser.Companion.createError(e));
      }
      return response;
   }

   @Override
   @NotNull
   public final Continuation2<Unit> create(@Nullable Object value, @NotNull Continuation2<?> completion) {
      // Each start gets a fresh instance carrying the same name and value.
      return (Continuation2<Unit>) (Continuation2) new FundRequestCoroutine(this.name, this.value, (Continuation2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return new FundRequestCoroutine(this.name, this.value, (Continuation2) completion).invokeSuspend(Unit.INSTANCE);
   }

   public FundRequestCoroutine(String name, String value, Continuation2<? super FundRequestCoroutine> completion) {
      // Arity 2 matches the two-argument invoke (scope, completion).
      super(2, (Continuation2) completion);
      this.name = name;
      this.value = value;
   }
}
