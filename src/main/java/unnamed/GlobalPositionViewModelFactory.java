/*
 * View model factory that builds a CarrouselViewModel from an activity and the saved state carried
 * by its launching intent.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;

public class GlobalPositionViewModelFactory implements ViewModelProvider.Factory {
    public final Activity context;

    public GlobalPositionViewModelFactory(Activity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Read again on every create call; when the "userSession" extra is absent, null is passed
        // on.
        GlobalPositionSavedState state = context.getIntent().getParcelableExtra("userSession");
        // modelClass is not consulted, so every request yields a CarrouselViewModel.
        return (T) new CarrouselViewModel(context, state);
    }
}
