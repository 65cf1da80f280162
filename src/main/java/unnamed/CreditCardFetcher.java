package unnamed;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.login.UserData;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that sends the credit-card pause request and returns a Result5 in every case.
 */
public final class CreditCardFetcher extends SuspendLambda implements BiFunction {
	public final UserData userData;
	public final CardItem cardItem;
	public final String label;

	public CreditCardFetcher(UserData userData, CardItem cardItem, String label, Continuation2<? super CreditCardFetcher> continuation) {
		super(2, (Continuation2) continuation);
		this.userData = userData;
		this.cardItem = cardItem;
		this.label = label;
	}

	@Override
	@NotNull
	public final Continuation2<Unit> create(@Nullable Object value, @NotNull Continuation2<?> continuation) {
		// The captured fields are copied into a new instance bound to the given continuation.
		// value is ignored.
		return (Continuation2<Unit>) (Continuation2) new CreditCardFetcher(this.userData, this.cardItem, this.label, (Continuation2) continuation);
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		Continuation2 continuation = (Continuation2) p2;
		return new CreditCardFetcher(this.userData, this.cardItem, this.label, continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Nullable
	public final Object invokeSuspend(@NotNull Object value) {
		// Rethrows if resumed with a failure, before any request is sent.
		CoroutineUtils.throwOnFailure(value);

		Result5 result;
		try {
			JsonMap jsonObject = BSRequestManager.sendRequest(new SingleSelectCreditCardPauseRequest(userData, cardItem, label).build());
			// Success needs a non-empty response containing "creditCard". Otherwise an error with
			// the state code is returned.
			if (jsonObject.size() > 0 && jsonObject.map.containsKey("creditCard")) {
				JsonMap creditCardJson = jsonObject.getObject("creditCard");
				Gson gson = new Gson();
				result = (Result5) (new ValueResult<>(gson.fromJson(creditCardJson.toString(), CreditCardPause.class)));
			} else {
				CmmException exception = CmmException.ofErrorCode("singleSelectCreditCardPauseState");
				Intrinsics.checkNotNullExpressionValue(exception, "createUnknownError(\"sing\u2026ectCreditCardPauseState\")");
				result = (Result5) (new ServiceErrorResult3(exception));
			}


		} catch (Exception exception) {
			// Any exception becomes a service error with the same code, so request and parse
			// failures are not thrown.
			result = (Result5) AppUtils3.toServiceError(exception, "singleSelectCreditCardPauseState");
		}

		return result;
	}
}
