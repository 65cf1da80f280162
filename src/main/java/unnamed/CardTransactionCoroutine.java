package unnamed;

import ar.bramevan.custom.common.CardItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that fetches credit card detail for one card and alias.
 */
public final class CardTransactionCoroutine extends SuspendLambda implements Function2 {
   public final CardItem item;
   public final String cardAlias;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      // Rethrows first if the resumed result is a failure.
      CoroutineUtils.throwOnFailure($result);

      RequestResult result;
      // Only CmmException becomes an error result; other exceptions propagate to the caller.
      try {
         ServiceResponse response = BSRequestManager.sendRequest(new CreditCardDetailRequest(item, cardAlias).build());
         result = new ValueResult<>(response);
      } catch (CmmException e) {
         result = new ErrorResult_ServiceErrorResult3(e);
      }

      return result;
   }

   @Override
   @NotNull
   public final Continuation3<Unit> create(@Nullable Object value, @NotNull Continuation3<?> completion) {
      // The value argument is ignored; the new instance captures the same card and alias.
      return (Continuation3<Unit>) (Continuation3) new CardTransactionCoroutine(item, cardAlias, (Continuation3) completion);
   }

   @Override
   public Object invoke(Object value, Object completion) {
      Continuation3 continuation = (Continuation3) completion;
      // Builds a fresh instance on each call so no state is shared between runs.
      return new CardTransactionCoroutine(item, cardAlias, continuation).invokeSuspend(Unit.INSTANCE);
   }

   public CardTransactionCoroutine(CardItem item, String cardAlias, Continuation3<? super CardTransactionCoroutine> completion) {
      super(2, (Continuation3) completion);
      this.item = item;
      this.cardAlias = cardAlias;
   }
}
