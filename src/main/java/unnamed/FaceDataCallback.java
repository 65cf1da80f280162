/*
 * Wraps another ReceiptCallback and reduces a successful response to three string fields before
 * passing it on: registeredFace and enrolledFace from the generic object, and gender from the
 * customer's sex code mnemonic. Errors are forwarded unchanged.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FaceDataCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public FaceDataCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");

        String registeredFace;
        String enrolledFace;
        JsonObject customerObj = response.optJsonObject("customer");
        JsonObject genericObj = response.optJsonObject("generic");

        // Without a generic object both face flags become "0", the same fallback that optString is
        // given for missing keys.
        if(genericObj != null) {
            registeredFace = genericObj.optString("registeredFace","0");
            enrolledFace = genericObj.optString("enrolledFace","0");
        } else {
            registeredFace = "0";
            enrolledFace = "0";
        }

        // Gender stays empty when the customer object or the path is absent.
        String gender = "";
        if (customerObj != null) {
            Object sexCode = JsonUtils.getValueByPath("basicIndividualData.sexCode.mnemonic", customerObj);
            if (sexCode != null) {
                gender = sexCode.toString();
            }
        }

        JsonObject mSuccess = new JsonObject();
        mSuccess.put("registeredFace", registeredFace);
        mSuccess.put("enrolledFace", enrolledFace);
        mSuccess.put("gender",gender);

        // The delegate gets a newly built object, never the original response.
        this.delegate.onReceiptReady(mSuccess);
    }

    @Override
    public void onError(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "response");

        this.delegate.onError(jsonObject);
    }
}
