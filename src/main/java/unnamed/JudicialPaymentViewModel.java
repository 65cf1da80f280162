package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse;
import ar.bramevan.custom.depositsJudicial.data.model.VerifyModuleStatusGeneralResponse;
import ar.bramevan.custom.login.UserData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * State for the judicial payment screen; the UI observes the LiveData fields and reads the plain
 * fields directly.
 */
public final class JudicialPaymentViewModel extends ViewModel {
    public JsonArray enums;
    /**
     * Stays null until a module status response is stored here.
     */
    @Nullable
    public VerifyModuleStatusGeneralResponse infoModuleStatus;
    public UserData userData;
    @NotNull
    public final JudicialRepository repository = new JudicialRepository();
    @NotNull
    public final MutableLiveData<SelectAccoutJudicialPaymentResponse> infoAccountJudicialSelect = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Object> transferJudicialProcessed = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> messagePopup = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> loadingScreen = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> loadingScreenMessage = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> alertMessage = new MutableLiveData<>();
    /**
     * Starts as an empty list, but is nullable, so readers must still check for null.
     */
    @Nullable
    public ArrayList<AccountItem> mDebitAccounts = new ArrayList<>();
}
