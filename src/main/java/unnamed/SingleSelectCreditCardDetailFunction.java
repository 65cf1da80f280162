/*
 * Coroutine body that requests the credit card detail for one card and selection, parses the JSON
 * reply with Gson, and wraps it as a value result. The coroutine machinery calls create or invoke
 * to get a fresh instance with the same card and selection, then runs invokeSuspend. Failures
 * never escape as exceptions: a CmmException becomes a service error result as it is, and any
 * other exception becomes one built from a fixed error code.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads the single-select credit card detail for a card and maps it to a result.
 */
public final class SingleSelectCreditCardDetailFunction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CardItem cardItem;
   public final String selection;

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a new instance bound to the given continuation and runs its body at once, with Unit
      // as the resume value.
      return new SingleSelectCreditCardDetailFunction(this.cardItem, this.selection, (Continuation)continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows if the resume value holds a failure, before any request is sent.
      ResultKt.throwOnFailure(result);
      Result5 response;
      try {
         CardItem cardItem = this.cardItem;
         String selection = this.selection;
         // sendRequest returns the reply directly, so the body has no suspension point and
         // finishes in one call.
         JsonObject data = BSRequestManager.sendRequest(new CreditCardDetailRequest(cardItem, selection).build());
         Object detail = (new Gson()).fromJson(data.toString(), SingleSelectCreditCardDetailResponse.class);
         response = new ValueResult<>(detail);
         return response;
      } catch (CmmException e) {
         response = new ServiceErrorResult3(e);
         return response;
      } catch (Exception e) {
         // Any other failure, Gson parse errors included, becomes an error with the fixed code
         // SingleSelectCreditCardDetail; the caught exception is not carried into the result.
         CmmException error = CmmException.ofErrorCode("SingleSelectCreditCardDetail");
         response = new ServiceErrorResult3(error);
         return response;
      }
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new SingleSelectCreditCardDetailFunction(this.cardItem, this.selection, (Continuation)completion));
   }

   public SingleSelectCreditCardDetailFunction(CardItem cardItem, String selection, Continuation<? super SingleSelectCreditCardDetailFunction> completion) {
      // Arity 2 matches the two-argument Function2 this lambda implements.
      super(2, (Continuation)completion);
      this.cardItem = cardItem;
      this.selection = selection;
   }
}
