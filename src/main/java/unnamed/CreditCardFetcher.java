/*
 * Coroutine body that fetches the credit card pause state for one user, card and label and wraps
 * the outcome in a Result5. create and invoke each build a fresh instance from the same three
 * fields, and invoke runs it at once through invokeSuspend. The body calls no suspending function,
 * so it returns the result directly.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;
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

public final class CreditCardFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
	public final UserData userData;
	public final CardItem cardItem;
	public final String label;

	public CreditCardFetcher(UserData userData, CardItem cardItem, String label, Continuation<? super CreditCardFetcher> continuation) {
		super(2, (Continuation) continuation);
		this.userData = userData;
		this.cardItem = cardItem;
		this.label = label;
	}

	/**
	 * Copies the captured fields into a new instance bound to the given continuation; the value
	 * argument is ignored.
	 */
	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new CreditCardFetcher(this.userData, this.cardItem, this.label, (Continuation) continuation);
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		Continuation continuation = (Continuation) p2;
		return new CreditCardFetcher(this.userData, this.cardItem, this.label, continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Nullable
	public final Object invokeSuspend(@NotNull Object value) {
		// Rethrows if the coroutine was resumed with a failure, before any request is sent.
		ResultKt.throwOnFailure(value);

		Result5 result;
		try {
			JsonObject jsonObject = BSRequestManager.sendRequest(new SingleSelectCreditCardPauseRequest(userData, cardItem, label).build());
			// A successful response must be non-empty and carry a creditCard key; anything else
			// becomes the error result below.
			if (jsonObject.size() > 0 && jsonObject.map.containsKey("creditCard")) {
				JsonObject creditCardJson = jsonObject.getObject("creditCard");
				Gson gson = new Gson();
				// Round-trips the nested object through its JSON text so Gson can map it onto
				// CreditCardPause.
				result = (Result5) (new ValueResult<>(gson.fromJson(creditCardJson.toString(), CreditCardPause.class)));
			} else {
				CmmException exception = CmmException.ofErrorCode("singleSelectCreditCardPauseState");
				Intrinsics.checkNotNullExpressionValue(exception, "createUnknownError(\"sing\u2026ectCreditCardPauseState\")");
				result = (Result5) (new ServiceErrorResult3(exception));
			}


		} catch (Exception exception) {
			// Any exception from building, sending or parsing becomes a service error under the
			// same error code as the missing-key case.
			result = (Result5) AppUtils3.toServiceError(exception, "singleSelectCreditCardPauseState");
		}

		return result;
	}
}
