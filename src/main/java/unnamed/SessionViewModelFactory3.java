/*
 * Factory for the insurance purchase view model. It builds a user session, creates a RequestSender
 * from the context and the session's user id, and returns an InsurancePurchaseViewModel backed by
 * a default insurance repository.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

public class SessionViewModelFactory3 implements ViewModelProvider.Factory {
    public final Context context;

    public SessionViewModelFactory3(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        UserSession userSession = BanelcoSessionHelper.buildUserSession();
        // The sender is not stored, so any effect comes from its constructor; the cast needs the
        // generated session value class.
        new RequestSender(context,
                (($AutoValue_UserSession) userSession).userId);
        // The requested class is ignored, and the view model always gets a new repository.
        InsuranceRepository.Default repository = new InsuranceRepository.Default();
        return (T) new InsurancePurchaseViewModel(repository);
    }
}
