/*
 * Suspend lambda that sends a VirtualCardQrUpdateRequest built from name and value synchronously
 * and returns the parsed result. A CmmException is turned into a ServiceErrorResult2 instead of
 * propagating. create and invoke both build a fresh instance carrying the same name and value;
 * invoke runs the body at once with Unit.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FundRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String name;
   public final String value;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows a failure handed in on resume, so the request is never sent after a failed
      // result.
      ResultKt.throwOnFailure(result);
      GenericBase response;
      try {
         ResponseParser.Companion parser = ResponseParser.Companion;
         JsonObject json = BSRequestManager.sendRequest(new VirtualCardQrUpdateRequest(this.name, this.value).build());
         response = parser.parseResult(json);
      } catch (CmmException e) {
         response = new ServiceErrorResult2(ResponseParser.Companion.createError(e));
      }
      return response;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new FundRequestCoroutine(this.name, this.value, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return new FundRequestCoroutine(this.name, this.value, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }

   public FundRequestCoroutine(String name, String value, Continuation<? super FundRequestCoroutine> completion) {
      // Arity 2 matches the two parameters of Function2.
      super(2, (Continuation) completion);
      this.name = name;
      this.value = value;
   }
}
