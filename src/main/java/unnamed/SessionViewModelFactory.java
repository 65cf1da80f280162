/*
 * Each create call builds a fresh user session, a RequestSender for the stored context and that
 * session's userId, and a client session factory over both, then returns a GuardViewModel with the
 * stored data and step.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

public class SessionViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public ECheckAccountsDetails guardData;
    public ViewState guardStep;
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        final UserSession session = BanelcoSessionHelper.buildUserSession();
        // The cast requires the session to be a $AutoValue_UserSession; any other UserSession type
        // throws ClassCastException.
        final RequestSender sender = new RequestSender(this.context,(($AutoValue_UserSession) session).userId);
        final ClientSessionFactory.DefaultClientSessionFactory factory = new ClientSessionFactory.DefaultClientSessionFactory(sender,session);
        // modelClass is not consulted, so the result is a GuardViewModel whatever type is
        // requested.
        return (T) new GuardViewModel(this.guardData,factory,this.guardStep);
    }

    public SessionViewModelFactory(Context context,ECheckAccountsDetails data,ViewState step){
        this.guardData = data;
        this.context = context;
        this.guardStep = step;
    }
}
