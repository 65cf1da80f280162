/*
 * Coroutine body that registers a QR-code account. It builds a registration request from the
 * captured user, account, security header, cache flag and a role string read from resources, sends
 * the request synchronously and parses the reply with Gson. create copies the captured values into
 * a new task bound to the given completion, and invoke runs that copy at once with Unit. The
 * result is a ValueResult holding the account, or a ServiceErrorResult3 wrapping the failure.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.accountDetail.data.QRCodeAccount;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.login.UserData;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CreateQrCodeAccountTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UserData $userData;
   public final AccountItem $accountItem;
   public final SecurityHeader $secHeader;
   public final boolean $cacheable;
   public final ContextHolder2 presenter;

   public CreateQrCodeAccountTask(UserData userData, AccountItem accountItem, SecurityHeader secHeader, boolean cacheable, ContextHolder2 presenter, Continuation completion) {
      super(2, completion);
      this.$userData = userData;
      this.$accountItem = accountItem;
      this.$secHeader = secHeader;
      this.$cacheable = cacheable;
      this.presenter = presenter;
   }

   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      CreateQrCodeAccountTask task = new CreateQrCodeAccountTask(this.$userData, this.$accountItem, this.$secHeader, this.$cacheable, this.presenter, completion);
      return (Continuation)task;
   }

   public Object invoke(Object scope, Object completion) {
      return ((CreateQrCodeAccountTask) this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows if the resumed result carries a failure, before any request work starts.
      ResultKt.throwOnFailure(result);
      ServiceErrorResult3 errorResult;

      try {
         String bizumCode = this.presenter.ctx.getString(R.string.rol_alta_qr);
         CommerceRegistrationRequest request = new CommerceRegistrationRequest(this.$userData, this.$accountItem, this.$secHeader, this.$cacheable, bizumCode);
         JsonObject response = BSRequestManager.sendRequest(request.build());
         QRCodeAccountResponse qrResponse = new Gson().fromJson(response.toString(), QRCodeAccountResponse.class);
         // A null parsed body and a body without an account both fall through to the generic error
         // below.
         QRCodeAccount qrCodeAccount = qrResponse != null ? qrResponse.qrCodeAccount : null;
         if (qrCodeAccount != null) {
            return new ValueResult(qrCodeAccount);
         }

         // No account came back, so an exception with an empty error code represents the failure.
         CmmException unknownError = CmmException.ofErrorCode("");
         errorResult = new ServiceErrorResult3(unknownError);
      } catch (CmmException e) {
         errorResult = new ServiceErrorResult3(e);
      }
      return errorResult;
   }
}
