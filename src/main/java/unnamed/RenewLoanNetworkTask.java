/*
 * Coroutine body that asks the server to simulate a loan renewal. It builds request parameters
 * from the currency, amount, term and items, sends them for the given loan through a RequestSender
 * bound to the repository's context, and parses the reply. The outcome is returned, not thrown:
 * ValueResult wraps the parsed simulation and ServiceErrorResult3 wraps a CmmException.
 * invokeSuspend never suspends, so the calling thread is held until the request returns.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.custom.renewLoan.data.CurrencyCode;
import ar.bramevan.custom.renewLoan.data.RenewLoanItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RenewLoanNetworkTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ContextHolder repository;
   public final String loanId;
   public final CurrencyCode currencyCode;
   public final String amount;
   public final String term;
   public final List<RenewLoanItem> items;

   @Override
   public Object invoke(Object scope, Object continuation) {
      // Each invocation runs a fresh copy made by create, so this instance is not resumed itself.
      return ((RenewLoanNetworkTask) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object state) {
      // Rethrows if resumed with a failure; a successful state value is not used.
      ResultKt.throwOnFailure(state);
      Result5 result;
      try {
         Context ctx = this.repository.ctx;
         RequestSender sender = new RequestSender(ctx, "");
         String loanId = this.loanId;
         LoanRequestFactory params = LoanRequestFactory.Companion.create(this.currencyCode, this.amount, this.term, this.items);
         JsonObject response = sender.sendRequest(new LoanSimulationRenovationRequest(loanId, params).build());
         LoanSimulationRenovation.Companion companion = LoanSimulationRenovation.Companion;
         LoanSimulationRenovation renovation = companion.fromJson(response);
         result = new ValueResult<>(renovation);
      } catch (CmmException e) {
         // Only CmmException becomes an error result; any other exception propagates to the
         // calling coroutine.
         result = new ServiceErrorResult3(e);
      }
      return result;
   }

   public RenewLoanNetworkTask(ContextHolder repository, String loanId, CurrencyCode currencyCode, String amount, String term, List<RenewLoanItem> items, Continuation<? super RenewLoanNetworkTask> continuation) {
      // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
      super(2, (Continuation) continuation);
      this.repository = repository;
      this.loanId = loanId;
      this.currencyCode = currencyCode;
      this.amount = amount;
      this.term = term;
      this.items = items;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
      // Copies every captured argument into the new instance; the value argument is ignored.
      return (Continuation<Unit>) (Continuation) new RenewLoanNetworkTask(this.repository, this.loanId, this.currencyCode, this.amount, this.term, this.items, (Continuation) continuation);
   }
}
