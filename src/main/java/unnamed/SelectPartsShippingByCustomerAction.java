/*
 * Kotlin suspend lambda that sends a MassiveSelectPartsShippingRequest built from the captured
 * payload and reports the outcome as a result object instead of throwing. invoke and create each
 * make a fresh instance bound to the given continuation. invokeSuspend does the work, returning a
 * ValueResult holding the Gson-parsed ShippingByCustomerResponse or a ServiceErrorResult3 that
 * wraps a CmmException.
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

public final class SelectPartsShippingByCustomerAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $payload;

   @Override
   public Object invoke(Object scope, Object continuation) {
      return new SelectPartsShippingByCustomerAction(this.$payload, (Continuation)continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // If the resumed value is a failure, it is rethrown here, before any request is sent.
      ResultKt.throwOnFailure(result);
      Result5 outcome;

      try {
         String payload = this.$payload;
         JsonObject response = BSRequestManager.sendRequest(new MassiveSelectPartsShippingRequest(payload).build());
         // An empty JSON object is reported as an unknown error rather than parsed into an empty
         // response.
         if (response.size() > 0) {
            Object parsed = (new Gson()).fromJson(response.toString(), ShippingByCustomerResponse.class);
            outcome = new ValueResult<>(parsed);
         } else {
            outcome = new ServiceErrorResult3(CmmException.createUnknownError("MassiveSelectPartsShippingByCustomer"));
         }
      } catch (CmmException e) {
         // Service errors keep their own CmmException; any other exception becomes the same
         // unknown error that an empty reply produces.
         outcome = new ServiceErrorResult3(e);
      } catch (Exception e) {
         outcome = new ServiceErrorResult3(CmmException.createUnknownError("MassiveSelectPartsShippingByCustomer"));
      }

      return outcome;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new SelectPartsShippingByCustomerAction(this.$payload, (Continuation)completion);
   }

   public SelectPartsShippingByCustomerAction(String payload, Continuation<? super SelectPartsShippingByCustomerAction> completion) {
      // Arity 2 matches the two-argument invoke.
      super(2, (Continuation)completion);
      this.$payload = payload;
   }
}
