/*
 * Runs the parts-shipping-by-customer service call as a Kotlin suspend lambda and turns every
 * outcome into a result object instead of throwing. invoke and create each build a fresh instance
 * bound to the same UserData. invoke then runs invokeSuspend at once, which sends the request
 * synchronously and never suspends. A non-empty JSON response is parsed with Gson into
 * ShippingByCustomerResponse and wrapped in ValueResult. An empty response or any failure becomes
 * a ServiceErrorResult3.
 */
package unnamed;

import ar.bramevan.custom.login.UserData;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PartsShippingByCustomerTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UserData userData;

   @Override
   public Object invoke(Object scope, Object continuation) {
      return new PartsShippingByCustomerTask(this.userData, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any request is sent.
      ResultKt.throwOnFailure(result);
      Result5<?> serviceResult;
      try {
         UserData userData = this.userData;
         JsonObject response = BSRequestManager.sendRequest(new ShippingPartsRequest(userData).build());
         // An empty JSON object is treated as a failure, not as a successful empty response.
         if (response.length() > 0) {
            Object parsed = new Gson().fromJson(response.toString(), ShippingByCustomerResponse.class);
            serviceResult = new ValueResult<>(parsed);
         } else {
            CmmException error = CmmException.createUnknownError("MassiveSelectPartsShippingByCustomer");
            Intrinsics.checkNotNullExpressionValue(error, "createUnknownError(\"Mass…PartsShippingByCustomer\")");
            serviceResult = new ServiceErrorResult3(error);
         }
      } catch (CmmException e) {
         // Service errors keep their own CmmException, while any other exception, for example a
         // Gson parse failure, is replaced below by a generic unknown error carrying the operation
         // name.
         serviceResult = new ServiceErrorResult3(e);
      } catch (Exception e) {
         CmmException error = CmmException.createUnknownError("MassiveSelectPartsShippingByCustomer");
         Intrinsics.checkNotNullExpressionValue(error, "createUnknownError(\"Mass…PartsShippingByCustomer\")");
         serviceResult = new ServiceErrorResult3(error);
      }
      return serviceResult;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new PartsShippingByCustomerTask(this.userData, (Continuation) completion);
   }

   public PartsShippingByCustomerTask(UserData userData, Continuation<? super PartsShippingByCustomerTask> continuation) {
      // Arity 2 matches the two parameters that invoke takes.
      super(2, (Continuation) continuation);
      this.userData = userData;
   }
}
