/*
 * Suspend lambda that asks the service for renewed loan limits on one account. It builds a
 * BalanceReport from the document type, number and country, then sends a RenewLoanLimitsRequest
 * through a RequestSender made from the holder's context. The parsed LoanLimits comes back wrapped
 * in ValueResult, and a CmmException comes back as ServiceErrorResult3. create and invoke each
 * build a fresh instance with the same captured arguments, so every run starts clean. The work
 * runs straight through invokeSuspend and never suspends.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WalletFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ContextHolder contextHolder;
	public final String accountId;
	public final String documentType;
	public final String documentNumber;
	public final String country;

	public WalletFetchCoroutine(ContextHolder contextHolder, String accountId, String documentType, String documentNumber, String country, Continuation<? super WalletFetchCoroutine> continuation) {
		// Arity 2 matches the (scope, continuation) pair that invoke receives.
		super(2, (Continuation) continuation);
		this.contextHolder = contextHolder;
		this.accountId = accountId;
		this.documentType = documentType;
		this.documentNumber = documentNumber;
		this.country = country;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new WalletFetchCoroutine(contextHolder, accountId, documentType, documentNumber, country, (Continuation) continuation);
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		CoroutineScope scope = (CoroutineScope) p1;
		Continuation continuation = (Continuation) p2;
		// The scope argument is not used; a fresh instance runs its body at once with Unit as
		// input.
		return new WalletFetchCoroutine(contextHolder, accountId, documentType, documentNumber, country, continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		// If the coroutine was resumed with a failure, that failure is rethrown here before any
		// request is sent.
		ResultKt.throwOnFailure(obj);
		Result5 result;
		try {
			Context ctx = this.contextHolder.ctx;
			RequestSender requestSender = new RequestSender(ctx, "");
			BalanceReport balanceReport = BalanceReport.Companion.createBalanceReport(this.documentType, this.documentNumber, this.country);
			JsonObject response = requestSender.sendRequest(new RenewLoanLimitsRequest(this.accountId, balanceReport).build());
			LoanLimits.Companion companion = LoanLimits.Companion;
			// Throws NullPointerException on a null response; the catch below does not convert
			// that exception.
			Intrinsics.checkNotNullExpressionValue(response, "res2");
			LoanLimits loanLimits = companion.fromJson(response);
			result = new ValueResult<>(loanLimits);
		} catch (CmmException e) {
			result = new ServiceErrorResult3(e);
		}
		return result;
	}
}
