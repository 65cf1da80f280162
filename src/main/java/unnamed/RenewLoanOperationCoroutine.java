/*
 * Kotlin suspend lambda that sends a loan renewal request and wraps the outcome. invoke makes a
 * fresh copy through create and runs invokeSuspend once. The code builds a simulation request from
 * the currency, amount, loan info and loans, then wraps it with the loan number and security
 * header. It sends the request, then reads loan.operationId from the response. The result is a
 * ValueResult, or a ServiceErrorResult3 when the request fails with CmmException.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.renewLoan.data.CurrencyCode;
import ar.bramevan.custom.renewLoan.data.RenewLoanList1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RenewLoanOperationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextHolder host;
    public final  String loanNumber;
    public final  CurrencyCode currency;
    public final  String loanAmount;
    public final  LoanInfo request;
    public final  List<RenewLoanList1> loans;
    public final  SecurityHeader securityHeader;

    @Override
    public Object invoke(Object scope, Object completion) {
        // create binds a new instance to the completion, and Unit starts it. No suspension point
        // exists, so the whole call finishes inside this one invokeSuspend.
        return ((RenewLoanOperationCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object previousResult) {

        CmmException mccError;
        // Rethrows if the incoming result is a failure; on the first run it is Unit.
        ResultKt.throwOnFailure(previousResult);

        JsonObject responseJson;
        try {
            RequestSender sender = new RequestSender(host.ctx, "");

            responseJson = sender.sendRequest(new LoanRenovationRequest2(this.loanNumber,  RenewLoanSimulationRequest.Companion.createRequest(this.currency, this.loanAmount, this.request, this.loans), this.securityHeader).build());

            OperationParams operationParams;
            try {
                // The path lookup result is cast to String, so a missing or non-String operationId
                // raises an exception that the catch below handles.
                operationParams = new OperationParams((String) JsonUtils.getByPath("loan.operationId", responseJson));
            } catch (Exception e) {
                // an unreadable response yields empty operation params
                e.getMessage();
                // Any exception from the lookup or the cast becomes a successful ValueResult
                // holding OperationParams(null, 1), not an error result.
                return new ValueResult<OperationParams>( new OperationParams(null, 1));
            }

            return new ValueResult<>(operationParams);

        } catch (CmmException mccError2) {
            mccError = mccError2;
        }


        return new ServiceErrorResult3(mccError);
    }

    public RenewLoanOperationCoroutine(ContextHolder host,  String loanNumber,  CurrencyCode currency,  String loanAmount,  LoanInfo request,  List<RenewLoanList1> loans,  SecurityHeader securityHeader, Continuation<? super RenewLoanOperationCoroutine> continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the completion.
        super(2, (Continuation<Object>)continuation);
        this.host = host;
        this.loanNumber = loanNumber;
        this.currency = currency;
        this.loanAmount = loanAmount;
        this.request = request;
        this.loans = loans;
        this.securityHeader = securityHeader;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The scope argument is ignored; the captured fields are copied into a new instance bound
        // to the given continuation.
        return (Continuation<Unit>) (Continuation) new RenewLoanOperationCoroutine(this.host, this.loanNumber, this.currency, this.loanAmount, this.request, this.loans, this.securityHeader, (Continuation) continuation);
    }
}
