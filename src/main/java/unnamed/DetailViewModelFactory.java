/*
 * A ViewModel factory that builds a DepositStepViewModel from the fragment's arguments. It reads
 * the check-detail JSON, keeps only the ARS accounts, and wraps the user session in a
 * RequestSender and a client session. These are combined into an AccountsResult, and the view
 * model is returned cast to the requested type.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.values.$AutoValue_ECheckAccount;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

import java.util.ArrayList;

public class DetailViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    public final Fragment fragment;

    public DetailViewModelFactory(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Requires arguments holding "detailJSON", "accounts" and "userSession". The calls that
        // follow dereference the bundle and the list directly.
        Bundle arguments = fragment.getArguments();
        String jsonCheckDetail = arguments.getString("detailJSON");
        ArrayList accounts = arguments.getParcelableArrayList("accounts");
        // Removes accounts from the list in place when their currencyMnemonic is not "ARS".
        // Accounts with a null mnemonic are removed as well.
        accounts.removeIf(account -> !"ARS".equals((($AutoValue_ECheckAccount) account).currencyMnemonic));
        UserSession userSession = arguments.getParcelable("userSession");
        RequestSender restClient = new RequestSender(fragment.getContext(), (($AutoValue_UserSession) userSession).userId);
        ClientSessionAware.ClientSessionAwareImpl clientSession = new ClientSessionAware.ClientSessionAwareImpl(restClient, userSession);

        CheckDetail checkDetail;
        // If the JSON cannot be parsed, a CheckDetail built from a null JsonObject is used instead
        // of failing.
        try {
            checkDetail = new CheckDetail(new JsonObject(jsonCheckDetail));
        } catch (JsonException ignored) {
            checkDetail = new CheckDetail((JsonObject) null);
        }
        CheckResult.AccountsResult checkDetailParams = new AutoValue_CheckResult_AccountsResult(checkDetail, accounts, -1);

        return (T) new DepositStepViewModel(clientSession, checkDetailParams);
    }
}
