/*
 * Coroutine body that sends one module-status request built from five captured values and returns
 * the outcome as a result object. invoke and create each copy those values into a fresh instance
 * bound to the given continuation, and invoke then runs it at once. invokeSuspend sends the
 * request, parses the JSON reply with Gson into VerifyModuleStatusGeneralResponse and wraps it as
 * a success. A CmmException becomes a ServiceErrorResult3 instead.
 */
package unnamed;

import ar.bramevan.custom.depositsJudicial.data.model.VerifyModuleStatusGeneralResponse;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyModuleStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String systemUserId;
   public final String idNumber;
   public final JsonArray phoneNumber;
   public final String companyId;
   public final String channel;

   @Override
   public Object invoke(Object scope, Object continuation) {
      return new VerifyModuleStatusContinuation(this.systemUserId, this.idNumber, this.phoneNumber, this.companyId, this.channel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows if the resumed value carries a failure, before any request is sent.
      ResultKt.throwOnFailure(result);
      Result5 outcome;
      try {
         JsonObject response = BSRequestManager.sendRequest(new ModuleStatusRequest(this.systemUserId, this.idNumber, this.phoneNumber, this.companyId, this.channel).build());
         // The reply is turned back into text for Gson to parse. The next line fails if the parse
         // gives null, for example from empty text.
         Object parsed = new Gson().fromJson(response.toString(), VerifyModuleStatusGeneralResponse.class);
         Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026ss.java\n                )");
         VerifyModuleStatusGeneralResponse generalResponse = (VerifyModuleStatusGeneralResponse) parsed;
         outcome = new ValueResult<>(generalResponse);
      } catch (CmmException e) {
         outcome = new ServiceErrorResult3(e);
      }
      return outcome;
   }

   public VerifyModuleStatusContinuation(String systemUserId, String idNumber, JsonArray phoneNumber, String companyId, String channel, Continuation<? super VerifyModuleStatusContinuation> continuation) {
      // Arity 2 matches the two-argument invoke of Function2.
      super(2, (Continuation) continuation);
      this.systemUserId = systemUserId;
      this.idNumber = idNumber;
      this.phoneNumber = phoneNumber;
      this.companyId = companyId;
      this.channel = channel;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new VerifyModuleStatusContinuation(this.systemUserId, this.idNumber, this.phoneNumber, this.companyId, this.channel, (Continuation) continuation);
   }
}
