/*
 * Builds a statistic record for a banner and sends it as the coroutine body that
 * LoanServiceImpl.sendOperationRecord runs on the IO dispatcher. The record carries fixed product,
 * currency, lrtn, status and transaction values, the banner name as the operation id, and an error
 * flag. The user's systemUserId goes into the request header. The request is sent synchronously
 * and its result is returned, and any throwable is rethrown unchanged.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Arma y envía el registro de operaciones.
 */
public final class OperationRecordContinuation
    extends SuspendLambda implements Function2<Object, Object, Object> {

  public final BannerState.Banner banner;
  public final UserData data;
  /**
   * Receives sendOperationRecord's error argument: true writes "S" into the record's error field,
   * and false writes "N".
   */
  public final boolean success;

  public OperationRecordContinuation(
      boolean success,
      BannerState.Banner banner,
      UserData userData,
      Continuation<? super OperationRecordContinuation> continuation
  ) {
    super(2, (Continuation) continuation);
    this.success = success;
    this.banner = banner;
    this.data = userData;
  }


  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object value,
      @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new OperationRecordContinuation(
        this.success,
        this.banner,
        this.data,
        (Continuation<? super OperationRecordContinuation>) continuation
    );
  }

  @Override
  public Object invoke(
      Object p1,
      Object completion
  ) {
    return new OperationRecordContinuation(
        this.success,
        this.banner,
        this.data,
        (Continuation<? super OperationRecordContinuation>) completion
    ).invokeSuspend(Unit.INSTANCE);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    try {
      ResultKt.throwOnFailure(result);

      StatisticEntity e = new StatisticEntity();
      e.product = CommonHelpers.createProduct("18");
      e.currency = CommonHelpers.createCurrency("80");
      e.lrtn = "17830";
      e.statusExecution = "EJ";
      e.error = this.success ? "S" : "N";

      Account account = new Account();
      account.putValue("account.operationId", this.banner.name);
      e.account = account;
      e.transactionValue = "0";

      // Casts to the AutoValue class to read systemUserId; a UserData of another class throws
      // ClassCastException inside the try and is rethrown.
      RequestHeader body = new RequestHeader((($AutoValue_UserData) this.data).systemUserId);

      return (BSRequestManager.sendRequest(new InsertStatisticRequest(body, e).build()));
    } catch (Throwable t) {
      // rethrow never returns; the throw only satisfies the compiler, and checked throwables leave
      // invokeSuspend without being wrapped.
      throw rethrow(t);
    }
  }

  /** Relanza cualquier excepción sin declararla. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure this cast is unchecked, so the Throwable is thrown as it is.
    throw (T) thrown;
  }

}
