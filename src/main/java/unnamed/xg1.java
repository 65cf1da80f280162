/*
 * ViewModel factory that builds an EmailVerificationViewModel from a check id and view state,
 * wiring in a session client made from the current user session and the context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

public class xg1 implements ViewModelProvider.Factory {
    public String checkId;
    public ViewState rescueStatus;
    public final Context context;

    public xg1(Context context , String checkId, ViewState rescueStatus) {
        this.context = context;
        this.checkId = checkId;
        this.rescueStatus = rescueStatus;
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Each call builds a new user session, request sender and client, so view models made by
        // this factory share no client.
        UserSession userSession = BanelcoSessionHelper.buildUserSession();
        RequestSender requestSender = new RequestSender(context, (($AutoValue_UserSession) userSession).userId);
        SessionClientContract.SessionClientImpl sessionClient = new SessionClientContract.SessionClientImpl(requestSender,userSession);
        return (T) new EmailVerificationViewModel(checkId ,sessionClient, rescueStatus);
    }
}
