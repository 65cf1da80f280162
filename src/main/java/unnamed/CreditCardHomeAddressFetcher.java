/*
 * Runs one card home-address query as a coroutine body. It reads the card's display number through
 * the context, sends the request with the given home address, and parses the JSON reply into a
 * CreditCardInfo2 wrapped in a ValueResult. invoke and create each build a fresh instance that
 * carries the same three captured values, and invoke runs that instance straight away.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CreditCardHomeAddressFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CardItem $cardItem;
  public final SecurityHeaderLoader $context;
  public final String $homeAddress;

  @Override
  public Object invoke(Object p1, Object object) {
    Continuation continuation = (Continuation) object;
    return new CreditCardHomeAddressFetcher(this.$cardItem, this.$context, this.$homeAddress, continuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object object) {
    // Rethrows if the coroutine was resumed with a failure, before any request is made.
    ResultKt.throwOnFailure(object);
    try {
      String displayNumber = this.$cardItem.getDisplayNumber(this.$context.ctx);
      String homeAddress = this.$homeAddress;

      // A null home address is sent as an empty string.
      JsonObject response = BSRequestManager.sendRequest(new MassiveSelectCreditCardHomeAddressRequest(displayNumber, homeAddress != null ? homeAddress : "").build());
      return new ValueResult<>(new Gson().fromJson(response.toString(), CreditCardInfo2.class));
    }
    catch (Exception exception) {
      // Any exception from reading the card, sending the request or parsing the JSON is returned
      // as a service error tagged with the operation name instead of being thrown.
      return AppUtils3.toServiceError(exception, "massiveSelectCreditCardHomeAddress");
    }
  }

  public CreditCardHomeAddressFetcher(CardItem cardItem, SecurityHeaderLoader securityHeaderLoader, String homeAddress, Continuation<? super CreditCardHomeAddressFetcher> continuation) {
    // Arity 2 matches the two-argument invoke.
    super(2, (Continuation)continuation);
    this.$cardItem = cardItem;
    this.$context = securityHeaderLoader;
    this.$homeAddress = homeAddress;
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object object, @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>)((Continuation)new CreditCardHomeAddressFetcher(this.$cardItem, this.$context, this.$homeAddress, (Continuation)continuation));
  }
}
