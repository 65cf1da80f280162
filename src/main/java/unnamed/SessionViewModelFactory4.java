package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

public class SessionViewModelFactory4 implements
        ViewModelProvider.Factory {

    public final Context context;

    public SessionViewModelFactory4(Context context) {
        super();
        this.context = context;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        UserSession userSession = BanelcoSessionHelper.buildUserSession();
        // Requires buildUserSession to return $AutoValue_UserSession; any other UserSession fails
        // this cast.
        new RequestSender(context, (($AutoValue_UserSession) userSession).userId);
        InsuranceRepository.Default serviceOrchestrator = new InsuranceRepository.Default();
        return (T) new InsurancePackViewModel(serviceOrchestrator);
    }
}
