/*
 * Runs a credit card detail request for a card item and alias as a coroutine body and turns the
 * outcome into a result object. invoke and create build a fresh instance carrying the same item
 * and alias, and invokeSuspend sends the request and returns either the wrapped response or the
 * wrapped service error.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CardTransactionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CardItem item;
   public final String cardAlias;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      // Rethrows any failure passed in from the resumed step before the request is sent.
      ResultKt.throwOnFailure($result);

      Result5 result;
      try {
         // No suspension point occurs here, so invokeSuspend finishes in one pass and returns the
         // result directly.
         JsonObject response = BSRequestManager.sendRequest(new CreditCardDetailRequest(item, cardAlias).build());
         result = new ValueResult<>(response);
      } catch (CmmException e) {
         // Only CmmException is caught; other exceptions propagate out of the coroutine.
         result = new ServiceErrorResult3(e);
      }

      return result;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new CardTransactionCoroutine(item, cardAlias, (Continuation) completion);
   }

   @Override
   public Object invoke(Object value, Object completion) {
      Continuation continuation = (Continuation) completion;
      // The first argument is ignored; only the completion continuation reaches the new instance.
      return new CardTransactionCoroutine(item, cardAlias, continuation).invokeSuspend(Unit.INSTANCE);
   }

   public CardTransactionCoroutine(CardItem item, String cardAlias, Continuation<? super CardTransactionCoroutine> completion) {
      super(2, (Continuation) completion);
      this.item = item;
      this.cardAlias = cardAlias;
   }
}
