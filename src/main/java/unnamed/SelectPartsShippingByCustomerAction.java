package unnamed;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectPartsShippingByCustomerAction extends SuspendingLambda implements BinaryFunction {
   public final String $payload;

   @Override
   public Object invoke(Object scope, Object continuation) {
      // A fresh instance per call, so the payload is never shared between coroutine runs.
      return new SelectPartsShippingByCustomerAction(this.$payload, (Continuation2)continuation).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows if the coroutine was resumed with a failure before the request is sent.
      CoroutineUtils.throwOnFailure(result);
      Result5 outcome;

      try {
         String payload = this.$payload;
         ServiceResponse response = RequestManager.sendRequest(new MassiveSelectPartsShippingRequest(payload).build());
         // An empty response is reported as an unknown error tagged
         // "MassiveSelectPartsShippingByCustomer".
         if (response.size() > 0) {
            Object parsed = (new Gson()).fromJson(response.toString(), ShippingByCustomerResponse.class);
            outcome = new ValueResult<>(parsed);
         } else {
            outcome = new ServiceErrorResult3(CmmException.createUnknownError("MassiveSelectPartsShippingByCustomer"));
         }
      } catch (CmmException e) {
         // A CmmException is passed on as-is. Any other exception, including a Gson parse failure,
         // becomes the generic unknown error, so errors are returned rather than thrown.
         outcome = new ServiceErrorResult3(e);
      } catch (Exception e) {
         outcome = new ServiceErrorResult3(CmmException.createUnknownError("MassiveSelectPartsShippingByCustomer"));
      }

      return outcome;
   }

   @Override
   @NotNull
   public final Continuation2<UnitValue> create(@Nullable Object value, @NotNull Continuation2<?> completion) {
      return (Continuation2<UnitValue>)(Continuation2)new SelectPartsShippingByCustomerAction(this.$payload, (Continuation2)completion);
   }

   public SelectPartsShippingByCustomerAction(String payload, Continuation2<? super SelectPartsShippingByCustomerAction> completion) {
      // Arity 2 matches invoke(scope, continuation).
      super(2, (Continuation2)completion);
      this.$payload = payload;
   }
}
