/*
 * Holds screen state for a judicial payment flow as LiveData fields that the UI observes: the
 * selected judicial account, the processed transfer, popup and alert messages, and the loader flag
 * and text. The lookup runs as a coroutine in viewModelScope, so it is cancelled when the view
 * model is cleared. enums, infoModuleStatus, userData and mDebitAccounts are plain public fields
 * that callers read and set directly.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse;
import ar.bramevan.custom.depositsJudicial.data.model.VerifyModuleStatusGeneralResponse;
import ar.bramevan.custom.login.UserData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class JudicialPaymentViewModel extends ViewModel {
    public JsonArray enums;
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
     * Starts as an empty list rather than null, even though the field is declared nullable.
     */
    @Nullable
    public ArrayList<AccountItem> mDebitAccounts = new ArrayList<>();

    /**
     * Checks the module status (moduleMnemonic over products, with flag and transactionCode), then
     * looks up the judicial account by valueType (NUM_CTA_JUDICIAL or CBU) and number. The loader
     * is shown here and hidden by LoadJudicialAccountsAction when it ends; the account arrives in
     * infoAccountJudicialSelect, errors in messagePopup or alertMessage.
     */
    public void selectAccountJudicialPayment(@NotNull String moduleMnemonic, @NotNull JsonArray products,
            @NotNull String flag, @NotNull String transactionCode, @NotNull String valueType, @NotNull String number) {
        // setValue must be called on the main thread. It shows the loader before the coroutine is
        // launched, so the UI reflects it even if the lookup ends quickly.
        this.loadingScreen.setValue(true);
        final LoadJudicialAccountsAction action =
                new LoadJudicialAccountsAction(this, moduleMnemonic, products, flag, transactionCode, valueType, number);
        // EmptyCoroutineContext adds nothing to the scope's own context, so the action runs on
        // viewModelScope's main dispatcher. CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> action.execute(continuation));
    }
}
