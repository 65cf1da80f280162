package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Bodies and replies of the device-data SDK's SafetyNet calls. A reply that is missing or cannot
 * be read gives a holder with status false and no response.
 */
public class ApiUtils {

    /** {"androidId":…, "packageName":…, "apkCertificateDigests":[…]} for the nonce request. */
    public static String buildNonceBody(String androidId, String packageName, List<String> apkCertificateDigests) throws JsonException {
        JsonObject body = new JsonObject();
        body.put("androidId", androidId);
        body.put("packageName", packageName);
        JsonArray digests = new JsonArray();
        for (String digest : apkCertificateDigests) {
            digests.add(digest);
        }
        body.put("apkCertificateDigests", digests);
        return body.toString();
    }

    /** The nonce the server made for this attestation, under "nonce". */
    public static ResponseHolder<Nonce> parseResponse(String response) {
        ResponseHolder<Nonce> holder = new ResponseHolder<>();
        try {
            if (response != null) {
                JsonObject json = new JsonObject(response);
                String nonce = json.optString("nonce", null);
                if (nonce != null) {
                    holder.mResponse = new Nonce(nonce);
                    holder.status = true;
                }
            }
        } catch (JsonException e) {
            logError("ApiUtils", e);
        }
        return holder;
    }

    /** The server's verdict on the attestation: responseValidation, ctsProfileMatch, basicIntegrity. */
    public static ResponseHolder<SafetynetValidationResponse> parseValidationResponse(String response) {
        ResponseHolder<SafetynetValidationResponse> holder = new ResponseHolder<>();
        try {
            if (response != null) {
                JsonObject json = new JsonObject(response);
                holder.mResponse = new SafetynetValidationResponse(json.optInt("responseValidation", 0),
                        json.optString("ctsProfileMatch", null), json.optString("basicIntegrity", null));
                holder.status = true;
            }
        } catch (JsonException e) {
            logError("ApiUtils", e);
        }
        return holder;
    }

    public static void logError(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logException(String tag, Exception e) {
        logError(tag, e);
    }
}
