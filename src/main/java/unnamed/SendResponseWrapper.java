/*
 * Sits between a service and another ReceiptCallback. Errors pass straight through, and a ready
 * receipt is replaced by a new three-key JsonObject before the delegate sees it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards errors unchanged and reduces a successful response to the face verification flags and the gender.
 */
public final class SendResponseWrapper implements ReceiptCallback {
    public final ReceiptCallback delegate;
    public SendResponseWrapper(ReceiptCallback delegate)
    {
        this.delegate=delegate;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        // A null response throws from the Kotlin null check before the delegate is called.
        Intrinsics.checkNotNullParameter(response, "response");
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        JsonObject customerResponse = response.optJsonObject("customer");
        JsonObject responseGeneric = response.optJsonObject("generic");

        // Both flags start as "0" and keep that value when the generic object is missing;
        // optString is also given "0" as its fallback.
        String faceVeryficationStatus = "0";
        String alteredFaceVerificationStatus = "0";
        if (responseGeneric != null) {
            faceVeryficationStatus = responseGeneric.optString("registeredFace", "0");
            alteredFaceVerificationStatus = responseGeneric.optString("enrolledFace", "0");
        }

        // gender stays "" unless the sexCode path yields a non-null value, which is converted with
        // toString whatever its type.
        String gender = "";
        if (customerResponse != null) {
            Object object =
                    JsonUtils.getValueAtPath("basicIndividualData.sexCode.mnemonic", customerResponse);
            if (object != null) {
                gender = object.toString();
            }
        }
        JsonObject simpleResponse = new JsonObject();
        simpleResponse.put("registeredFace", faceVeryficationStatus);
        simpleResponse.put("enrolledFace", alteredFaceVerificationStatus);
        simpleResponse.put("gender", gender);
        delegate.onReceiptReady(simpleResponse);
    }
}
