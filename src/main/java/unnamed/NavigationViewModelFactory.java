package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

/**
 * Builds the e-check list screen's CheckDetailViewModel3 over a sender and the current user
 * session, made anew on every create call. The requested class is ignored.
 */
public class NavigationViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public NavigationViewModelFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        UserSession session = BanelcoSessionHelper.buildUserSession();
        RequestSender sender = new RequestSender(context, (($AutoValue_UserSession) session).userId);
        return (T) new CheckDetailViewModel3(new SessionContext.ClientSession(sender, session));
    }
}
