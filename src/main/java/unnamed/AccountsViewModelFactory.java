/*
 * Builds the emit-check view model from a fragment's arguments. create reads the accounts, three
 * enum lists and the user session from the fragment's Bundle. It builds a request sender and
 * soft-token validator from the session, groups the lists into CheckFormData, and returns a new
 * EmitCheckViewModel whatever class is requested.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

import java.util.ArrayList;

public class AccountsViewModelFactory implements ViewModelProvider.Factory {
    public final Fragment fragment;

    public AccountsViewModelFactory(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Arguments are read when create runs, so the fragment must already carry them; a list
        // whose key is absent comes back null from the Bundle.
        Bundle bundle = fragment.getArguments();
        ArrayList<ECheckAccount> accounts = bundle.getParcelableArrayList("accounts");
        ArrayList<BSEnum> characterType = bundle.getParcelableArrayList("CharacterType");
        ArrayList<BSEnum> checkType = bundle.getParcelableArrayList("checkType");
        ArrayList<BSEnum> eCheckReason = bundle.getParcelableArrayList("eCheckReasonSent");
        UserSession userSession = bundle.getParcelable("userSession");


        // The session is cast to its AutoValue implementation so its userId field can be read
        // directly, which fails for any other UserSession implementation.
        RequestSender requestSender = new RequestSender(fragment.getContext(), (($AutoValue_UserSession) userSession).userId);
        SoftTokenValidatorHolder.SoftTokenValidatorImpl softTokenValidator = new SoftTokenValidatorHolder.SoftTokenValidatorImpl(requestSender, userSession);
        CheckFormData checkFormData = new CheckFormData(accounts, characterType, checkType, eCheckReason);

        // modelClass is never consulted, so the caller must ask for a type that EmitCheckViewModel
        // can be assigned to.
        return (T) new EmitCheckViewModel(softTokenValidator, checkFormData);
    }

}
