package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.custom.challenge.fidosdkliveness.data.$AutoValue_FidoContextRequired;
import ar.bramevan.custom.challenge.fidosdkliveness.data.FidoContextRequired;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a nullable FIDO context that can be reassigned, and a non-null repository that is fixed at
 * construction.
 */
public final class FidoLivenessViewModel extends ViewModel {
    @Nullable
    public FidoContextRequired fidoContext;
    @NotNull
    public final CommunicationService repository;

    public FidoLivenessViewModel(@Nullable FidoContextRequired fidoContext, @NotNull CommunicationService repository) {
        this.fidoContext = fidoContext;
        this.repository = repository;
    }

    /**
     * Authenticates the context's user with the FIDO client; the outcome arrives in the returned
     * LiveData (true, or the error code and message).
     */
    public LiveData<TypedBase<Boolean>> login(FragmentActivity activity) {
        MutableLiveData<TypedBase<Boolean>> result = new MutableLiveData<>();
        Bundle params = new Bundle();
        params.putString("username", (($AutoValue_FidoContextRequired) fidoContext).identificationFido);
        FidoSession.fido.authenticate(params, new FidoAuthListener(new BooleanResultCallback2(result), activity));
        return result;
    }

    /** Registers the face authenticator for the context's user; the outcome arrives as in login. */
    public LiveData<TypedBase<Boolean>> registerWithUserName(FragmentActivity activity) {
        MutableLiveData<TypedBase<Boolean>> result = new MutableLiveData<>();
        FidoSession.fido.register((($AutoValue_FidoContextRequired) fidoContext).identificationFido,
                new FidoRegisterListener(new BooleanResultCallback2(result)));
        return result;
    }

}
