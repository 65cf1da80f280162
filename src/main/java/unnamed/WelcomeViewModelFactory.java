/*
 * ViewModelProvider factory that keeps a user context, a repository and a fromWelcome flag and
 * passes all three into each view model it creates.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.common.UserContext;

public class WelcomeViewModelFactory implements ViewModelProvider.Factory {
    public final UserContext userContext;
    public final DataRepository repository;
    public final boolean fromWelcome;

    public WelcomeViewModelFactory(UserContext userContext, DataRepository repository, boolean fromWelcome) {
        this.userContext = userContext;
        this.repository = repository;
        this.fromWelcome = fromWelcome;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted: every call returns a new SendMoneyViewModel, so the
        // unchecked cast holds only when that type is requested.
        return (T) new SendMoneyViewModel(userContext, repository, fromWelcome);
    }
}
