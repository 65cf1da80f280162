/*
 * Each call to create builds the current user session and a RequestSender with the context and
 * that session's user id, then returns a new InsuranceStatusViewModel over a new default insurance
 * repository, whatever ViewModel class was asked for.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

public class SessionViewModelFactory2 implements ViewModelProvider.Factory {

    public final Context context;

    public SessionViewModelFactory2(Context context){
        this.context = context;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        UserSession session = BanelcoSessionHelper.buildUserSession();
        new RequestSender(context, (($AutoValue_UserSession) session).userId);
        InsuranceRepository.Default repository = new InsuranceRepository.Default();
        return (T) new InsuranceStatusViewModel(repository);
    }
}
