/*
 * ViewModel factory that builds an InsuranceViewModel2 backed by a default InsuranceRepository.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

public class ViewModelFactory4 implements ViewModelProvider.Factory {

    public final Context context;

    public ViewModelFactory4(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        UserSession userSession = BanelcoSessionHelper.buildUserSession();

        new RequestSender(context, (($AutoValue_UserSession) userSession).userId);
        InsuranceRepository.Default repository = new InsuranceRepository.Default();
        
        return (T) new InsuranceViewModel2(repository);
    }
}
