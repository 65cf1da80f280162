/*
 * Holds the account, user and repository state that the QR activation flow reads, and publishes
 * that flow's progress through activityStep, which starts as Empty. startActivation passes
 * userData, accountItem, updateMail and repository to CreateQrCodeAccountTask, so those fields
 * must be set before it is called. Results leave the worker thread through postValue, which
 * delivers them on the main thread. getRespondentUser throws until mRespondentUser has been
 * assigned.
 */
package unnamed;

import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.accountDetail.data.QRCodeAccount;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel2 extends ViewModel {
    public ContextHolder2 repository;
    public AccountItem accountItem;

    public RespondentUser mRespondentUser;

    @Nullable
    public QRCodeAccount qrCodeAccount;
    public boolean updateMail;
    public UserData userData;

    @NotNull
    public MutableLiveData<AccountState2> activityStep = new MutableLiveData<>(new AccountState2.Empty());

    /** The navigator the e-mail step of QR activation reports to. */
    @NotNull
    public final DatosEmailNavigator getActivateQRNavigator() {
        return new ActivateQREmailNavigator();
    }

    /**
     * Registers the account's commerce for QR collection (CreateQrCodeAccountTask) and keeps the QR it answers; the
     * returned data turns true then. A refusal goes to activityStep as Error.
     */
    @NotNull
    public final LiveData<Boolean> startActivation(@NotNull String email) {
        MutableLiveData<Boolean> activated = new MutableLiveData<>();
        // invokeSuspend is called directly and blocks until the task finishes, so the call runs on
        // the shared AsyncTask pool instead of the caller's thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Object result = new CreateQrCodeAccountTask(userData, accountItem, null, updateMail, repository, null)
                    .invokeSuspend(Unit.INSTANCE);
            // Any result that is not a ValueResult is treated as a ServiceErrorResult3 and shown
            // as an Error step; the returned data then never receives a value.
            if (result instanceof ValueResult) {
                // qrCodeAccount is stored before true is posted, so an observer reacting to true
                // can already read it.
                qrCodeAccount = (QRCodeAccount) ((ValueResult<?>) result).data;
                activated.postValue(Boolean.TRUE);
            } else {
                activityStep.postValue(new AccountState2.Error((ServiceErrorResult3) result));
            }
        });
        return activated;
    }

    @NotNull
    public final RespondentUser getRespondentUser() {
        RespondentUser respondentUser = this.mRespondentUser;
        if (respondentUser != null) {
            return respondentUser;
        }
        // throwUninitializedPropertyAccessException always throws; the throw null after it is
        // never reached and only gives the method an ending without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("mRespondentUser");
        throw null;
    }
}
