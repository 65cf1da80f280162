/*
 * Coroutine body that looks up one wallet activity by reference id. It sends a ticket request
 * carrying the user's id, access token and two dates computed from the current time, parses the
 * JSON reply with Gson, and scans the activities in order. It returns a DataResult holding the
 * first match, or a DataResult holding null when nothing matches. Exceptions become a wallet error
 * result; VirtualWalletGatewayImpl.fetchWallet runs this body on the IO dispatcher.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.UserContext;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectWalletActivityTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserContext $userContext;
    public final String $referenceId;

    public SelectWalletActivityTask(UserContext userContext, String referenceId, Continuation<? super SelectWalletActivityTask> completion) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, (Continuation) completion);
        this.$userContext = userContext;
        this.$referenceId = referenceId;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        // Each run gets a fresh instance that carries the same user context and reference id and
        // is bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new SelectWalletActivityTask(this.$userContext, this.$referenceId, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh copy bound to the continuation and starts its body with Unit as the
        // resumed value.
        return ((SelectWalletActivityTask) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object previousResult) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(previousResult);
        try {
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The window starts five hours back. For example, a call at 15:00 asks for activity
            // from 10:00 onward.
            calendar.add(Calendar.HOUR, -5);
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "c.time");
            WalletServiceCaller walletServiceCaller = new WalletServiceCaller();
            WalletToken fromToken = WalletToken.fromToken((($AutoValue_UserContext) this.$userContext).token);
            Intrinsics.checkNotNullExpressionValue(fromToken, "fromToken(userContext.token())");
            String systemUserId = (($AutoValue_UserContext) this.$userContext).systemUserId;
            Intrinsics.checkNotNullExpressionValue(systemUserId, "userContext.systemUserId()");
            String accessToken = (($AutoValue_UserContext) this.$userContext).token.accessToken;
            long currentTimeMillis2 = System.currentTimeMillis();
            // The call goes out with the token wrapped as a WalletToken, while the request body
            // carries the system user id and raw access token from the same context. The second
            // date is read from the clock again rather than taken from the first reading.
            JsonObject jsonObject = walletServiceCaller.executeWithRefresh(fromToken, new TicketRequest(systemUserId, accessToken, time, new Date(currentTimeMillis2), new Integer(4), null));
            Object fromJson = new Gson().fromJson(jsonObject.toString(), WalletActivitiesResponse.class);
            Iterator iterator = ((WalletActivitiesResponse) fromJson).walletActivitys.listIterator();
            while (iterator.hasNext()) {
                WalletActivityData item = (WalletActivityData) iterator.next();
                // areEqual is null-safe, so a null requested id matches an activity whose
                // reference id is also null.
                if (Intrinsics.areEqual(item.walletActivity.referenceId, this.$referenceId)) {
                    WalletActivityItem walletActivity = item.walletActivity;
                    return new DataResult<>(walletActivity);
                }
            }
            return new DataResult<>(null);
        } catch (Exception e) {
            // Exceptions are returned as an error result, so callers inspect the result instead of
            // catching.
            return AppUtils3.toWalletError(e, "MassiveSelectWalletActivityByCustomer");
        }
    }
}
