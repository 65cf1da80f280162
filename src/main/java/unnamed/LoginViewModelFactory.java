/*
 * ViewModelProvider factory that always builds an IdleTimeoutViewModel from the context and the
 * intent's login timestamp, whatever class it is asked for.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class LoginViewModelFactory implements ViewModelProvider.Factory {
    public final Intent intent;
    public final Context context;

    public LoginViewModelFactory(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A missing LoginTimestamp extra reads as 0.
        long timestamp = intent.getLongExtra("LoginTimestamp",0);
        return (T) new IdleTimeoutViewModel(context, timestamp);
    }

}
