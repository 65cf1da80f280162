package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

/**
 * View model of LoginActivity. It keeps the user data of the login in progress and publishes the
 * steps of the wallet part of the login (wallet token, wallet accounts, soft token) as LoginStep
 * values on loginStep, which the activity observes.
 */
public class LoginController extends AndroidViewModel {
    public final MutableLiveData<LoginStep> loginStep = new MutableLiveData<>();
    public final AppSessionStore persistentDataManager;
    public final LoginRepository loginRepository;
    /**
     * The user of the login in progress; set by the activity from the login response.
     */
    public UserData userData;
    /**
     * True once the user data came from an OAuth session (getUserData), so no security request is
     * needed before the fingerprint setup.
     */
    public boolean withOauthSession;

    public LoginController(@NonNull Application application) {
        super(application);
        this.persistentDataManager = new AppSessionStore.PreferencesSessionStore(application);
        this.loginRepository = new LoginRepository.Impl();
    }

    /**
     * The error of a failed login service, parsed from the response; a response that cannot be
     * parsed gives a fatal error for serviceName.
     */
    public static CMMError buildError(LoginController viewModel, JsonObject response, String serviceName) {
        try {
            return CMMError.fromJsonWithDefault(response, serviceName);
        } catch (Exception e) {
            e.printStackTrace();
            return CMMError.createFatal(serviceName);
        }
    }

    /**
     * Forgets the user of a previous attempt.
     */
    public void clearLoginState() {
        userData = null;
        withOauthSession = false;
    }

    /**
     * Asks whether the user is in the wallet: the stored wallet token is renewed
     * (singleSelectWalletTokenAccess) and WalletTokenCallback publishes the InDimo step.
     */
    public void restartLogin() {
        loginStep.setValue(new LoadingState());
        WalletToken walletToken = persistentDataManager.getWalletToken();
        if (walletToken == null) {
            loginStep.setValue(new InDimoLoginState(false, null));
            return;
        }
        WalletTokenAccessRequest request =
                new WalletTokenAccessRequest((($AutoValue_WalletToken) walletToken).refreshToken);
        request.send(new WalletTokenCallback(this, walletToken));
    }

    /**
     * Keeps the wallet token and loads the customer's accounts; publishes them with the token as
     * AccountsInDimo, or the error of the accounts service.
     */
    public void loadWalletToken(final WalletToken token) {
        loginStep.setValue(new LoadingState());
        $AutoValue_UserData user = ($AutoValue_UserData) userData;
        BanelcoSessionHelper.syncCustomerOperations(BanelcoSessionHelper.ProductFamily.ACCOUNT, true,
                user.systemUserId, user.tokenValue, getApplication(), new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        persistentDataManager.setWalletToken(token);
                        loginStep.setValue(new AccountsInDimo(BanelcoSessionHelper.getAccountItems(), token));
                    }

                    @Override
                    public void onError(JsonObject error) {
                        loginStep.setValue(new CmmErrorResult2(
                                buildError(LoginController.this, error, "massiveSelectCustomerOperation")));
                    }
                });
    }
}
