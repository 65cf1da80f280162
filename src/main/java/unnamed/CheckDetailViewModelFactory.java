/*
 * Builds a CheckDetailViewModel from a JSON string fixed at construction, ignoring the requested
 * model class and casting the result to T.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.entities.CheckDetail;

public class CheckDetailViewModelFactory implements ViewModelProvider.Factory {
    public final String checkDetailJson;

    public CheckDetailViewModelFactory(String checkDetailJson) {
        this.checkDetailJson = checkDetailJson;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // TextUtils.isEmpty treats null and "" alike, so both give a view model with a null
        // CheckDetail.
        if (!TextUtils.isEmpty(checkDetailJson)) {
            CheckDetail checkDetail;
            try {
                checkDetail = new CheckDetail(new JsonObject(checkDetailJson));
            } catch (JsonException e) {
                // Malformed JSON still yields a CheckDetail, built from a null JsonObject, so this
                // branch never passes null to the view model.
                checkDetail = new CheckDetail(((JsonObject) (null)));
            }
            return (T) new CheckDetailViewModel(checkDetail);
        } else {
            return (T) new CheckDetailViewModel(null);
        }

    }
}
