/*
 * A coroutine body that asks the banking service for a credit card's pause state. The captured
 * user, user data, token and device id are copied into every new instance made by create and
 * invoke. invokeSuspend builds a CreditCardPauseOperation, sends it with BSRequestManager, and
 * turns the JSON reply into a ValueResult. An empty reply, or any exception thrown on the way,
 * becomes a ServiceErrorResult3 tagged "processCreditCardPauseState".
 */
package unnamed;

import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body that fetches the credit card pause state mnemonic. It returns either a
 * ValueResult or a service error result.
 */
public final class CreditCardPauseStateFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $user;
    public final UserData $userData;
    public final String $token;
    public final String deviceId;

    public CreditCardPauseStateFetcher(String user, UserData userData, String token, String deviceId, Continuation<? super CreditCardPauseStateFetcher> completion) {
        super(2, (Continuation)completion);
        this.$user = user;
        this.$userData = userData;
        this.$token = token;
        this.deviceId = deviceId;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // The value argument is ignored; the new coroutine gets only the captured fields and the
        // completion.
        return (Continuation)(new CreditCardPauseStateFetcher(this.$user, this.$userData, this.$token, this.deviceId, (Continuation)completion));
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new CreditCardPauseStateFetcher(this.$user, this.$userData, this.$token, this.deviceId, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull Object result) {
        // If the resumed result holds a failure, it is thrown here, before any request is sent.
        ResultKt.throwOnFailure(result);

        ServiceErrorResult3 error;
        try {
            JsonObject response = BSRequestManager.sendRequest(new CreditCardPauseOperation(this.$user, this.$userData, this.$token, this.deviceId).build());
            // A response with length 0 skips both ValueResult branches and falls through to the
            // unknown-service error.
            if(response.length() > 0) {
                if(response.map.containsKey("creditCard")) {
                    String mnemonic = response.getJSONObject("creditCard").getJSONObject("creditCardPauseState").getString("mnemonic");
                    Intrinsics.checkNotNullExpressionValue(mnemonic, "res.getJSONObject(\"credi…e\").getString(\"mnemonic\")");
                    return new ValueResult<>(mnemonic);
                }

                // A non-empty reply without a "creditCard" key is still a success, with the text
                // "ERROR" as its value, not a service error.
                return new ValueResult<>("ERROR");
            }

            error = ServiceErrorResult3.Companion.ofUnknownService("processCreditCardPauseState");
        } catch (Exception e) {
            // This covers every exception thrown in the try block, including failures while
            // reading the nested creditCard, creditCardPauseState and mnemonic values.
            error = AppUtils3.toServiceError(e, "processCreditCardPauseState");
        }

        return error;
    }
}
