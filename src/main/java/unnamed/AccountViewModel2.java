package unnamed;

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

/**
 * Account screen state. activityStep starts at Empty, so observers never see null first.
 */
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

    @NotNull
    public final RespondentUser getRespondentUser() {
        // Throws if mRespondentUser was never assigned. Set it before any read.
        RespondentUser respondentUser = this.mRespondentUser;
        if (respondentUser != null) {
            return respondentUser;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRespondentUser");
        throw null;
    }
}
