/*
 * Immutable screen state pairing a LoadState with an optional message; the factories give an error
 * state its message and leave loading and success with a null error.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewState {
    public final @Nullable String error;
    public final LoadState status;

    public ViewState(LoadState status, @Nullable String error){
        this.status = status;
        this.error = error;
    }

    public static ViewState ofError(@NonNull String error){
        return new ViewState(LoadState.ERROR, error);
    }

    public static ViewState ofLoading() {
        return new ViewState(LoadState.LOADING, null);
    }

    public static ViewState ofSuccess(){
        return new ViewState(LoadState.SUCCESS, null);
    }
}
