/*
 * Holds the account screen's state as public fields that other code reads and writes directly.
 * currentStep is the only observable value: it starts at RetryState, and resetStep puts it back
 * there.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.custom.accountDetail.data.QRCodeAccount;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.login.UserData;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountViewModel extends ViewModel {

    public AccountItem accountItem;
    public boolean hasValidMail;
    public boolean hasCommerce;
    @NotNull
    public String mail = "";
    @NotNull
    public MutableLiveData<UiState2> currentStep;
    @Nullable
    public QRCodeAccount qrCode;

    public HashMap<String, Boolean> securityItems;
    public UserData userData;

    public ContextHolder3 repository;



    public final void resetStep() {
        // postValue may be called from any thread, and observers get the new RetryState later on
        // the main thread.
        this.currentStep.postValue(new UiState2.RetryState());
    }


    public AccountViewModel() {


        // The initial value is passed to the constructor, so observers see RetryState at once
        // without a posted update.
        this.currentStep = new MutableLiveData<>(new UiState2.RetryState());
    }
}
