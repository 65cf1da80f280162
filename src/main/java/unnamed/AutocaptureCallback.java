/*
 * Handles the HTTP reply to an autocapture request for AutocaptureViewModel. Only a successful
 * response whose parsed status is 200 goes on to handleParsed. Every other outcome (a non-success
 * response, another status, a parse error or a network failure) posts CardSide.NORMAL to
 * retriesAutocapture.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class AutocaptureCallback implements Callback {
    public final AutocaptureViewModel owner;

    public AutocaptureCallback(AutocaptureViewModel autocaptureViewModel) {
        this.owner = autocaptureViewModel;
    }

    @Override // okhttp3.Callback
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        DynatraceInstrumentation.onResponse(call, response);
        if (response.isSuccessful()) {
            try {

                // string() reads the whole body and closes it, so this branch needs no close; a
                // null body throws here and ends in the catch below.
                ParsedModel model = ParsedModel.fromJson(response.body().string());
                if (((AbstractTocDocumentData) model).status == 200) { //TODO THIS LINE SHOULD BE NOT HARDCODED???
                    AutocaptureViewModel.handleParsed(owner, model);
                } else {
                    // postValue is used because OkHttp runs this callback on a background thread.
                    owner.retriesAutocapture.postValue(CardSide.NORMAL);
                }
            } catch (Exception e) {
                owner.retriesAutocapture.postValue(CardSide.NORMAL);
            }


        } else {
            // The body is not read on this path, so it is closed here to release the connection.
            response.close();
            owner.retriesAutocapture.postValue(CardSide.NORMAL);
        }
    }

    @Override // okhttp3.Callback
    public void onFailure(@NotNull Call call, @NotNull IOException iOException) {
        DynatraceInstrumentation.onFailure(call, iOException);
        owner.retriesAutocapture.postValue(CardSide.NORMAL);
    }
}
