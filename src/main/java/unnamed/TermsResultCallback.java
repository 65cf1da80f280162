package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetEnumRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

import java.util.List;

/**
 * Answer to the terms-and-conditions link enum: the link (long description of the first entry,
 * as for the other link enums) goes to the binder; anything else is reported as an error.
 */
public class TermsResultCallback implements ReceiptCallback {
    public final ResultCallback3 binder;

    public TermsResultCallback(ResultCallback3 binder) {
        this.binder = binder;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        GetEnumRes result = GetEnumRes.parse(response);
        if (result instanceof GetEnumRes.Success) {
            List<BSEnum> entries = (($AutoValue_GetEnumRes_Success) result).enumList;
            if (!entries.isEmpty()) {
                binder.onSuccess((($AutoValue_BSEnum) entries.get(0)).longDesc);
                return;
            }
        }
        binder.onError(new Error("No terms link in " + response));
    }

    @Override
    public void onError(JsonObject error) {
        binder.onError(new Error(String.valueOf(error)));
    }
}
