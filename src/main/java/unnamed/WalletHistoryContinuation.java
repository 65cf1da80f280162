/*
 * Fetches a page of wallet operation history as the coroutine body that
 * LoanServiceImpl.fetchWalletHistory runs on the IO dispatcher. It builds a time window from six
 * months before now up to now. A TicketRequest then gets the service session's user id, the
 * token's access token, the window, and the pagination index and body. The request goes through
 * WalletServiceCaller.executeWithRefresh with the token, and the reply is parsed into a feed. A
 * CmmException becomes a ServiceErrorResult3; other exceptions propagate.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.WalletToken;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Realiza el fetch del historial.
 */
public final class WalletHistoryContinuation
    extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Pagination resume index, passed unchanged into the TicketRequest.
   */
  public final Integer number;
  public final PaginationBody paginationBody;
  public final LoanService.LoanServiceImpl service;
  public final WalletToken token;

  public WalletHistoryContinuation(
      WalletToken token,
      LoanService.LoanServiceImpl service,
      Integer number,
      PaginationBody paginationBody,
      Continuation<? super WalletHistoryContinuation> continuation
  ) {
    super(2, (Continuation) continuation);

    this.token = token;
    this.service = service;
    this.number = number;
    this.paginationBody = paginationBody;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object value,
      @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new WalletHistoryContinuation(
        this.token,
        this.service,
        this.number,
        this.paginationBody,
        (Continuation<? super WalletHistoryContinuation>) continuation
    );
  }

  @Override
  public Object invoke(
      Object p1,
      Object completion
  ) {
    return new WalletHistoryContinuation(
        this.token,
        this.service,
        this.number,
        this.paginationBody,
        (Continuation<? super WalletHistoryContinuation>) completion
    ).invokeSuspend(Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    ResultKt.throwOnFailure(result);
    WalletServiceCaller caller = new WalletServiceCaller();
    long date = System.currentTimeMillis();
    Date current = new Date(date);

    // El historial abarca los últimos seis meses.
    Calendar c = Calendar.getInstance();
    c.setTime(current);
    // Calendar.add clamps the day of the month: going back six months from 31 August gives 28 or
    // 29 February.
    c.add(Calendar.MONTH, -6);

    Date from = c.getTime();

    // The end time is read separately from the start, so it can be a few milliseconds later than
    // the moment the window was counted back from.
    long endMillis = System.currentTimeMillis();
    Date to = new Date(endMillis);

    try {
      JsonObject walletResponse = caller.executeWithRefresh(
          this.token,
          new TicketRequest(
              this.service.session.userId(),
              this.token.accessToken(),
              from,
              to,
              this.number,
              this.paginationBody));

      return FeedItem.Companion.parseResponse(walletResponse);
    } catch (CmmException e) {
      return new ServiceErrorResult3(e);
    }
  }
}
