/*
 * Builds a VirtualWalletVerification from the "virtualWallet" object of a reply.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VirtualWalletInfo {

    public static VirtualWalletInfo fromJson(JsonObject json) {
        if(json != null) {
            try {
                JsonObject virtualWallet = json.getJsonObject("virtualWallet");

                // Missing fields default to false and empty strings.
                boolean isNewUser = virtualWallet.optBoolean("isNewUser", false);
                String verificationExpiresIn = virtualWallet.optString("verificationExpiresIn", "");
                String verificationId = virtualWallet.optString("verificationId", "");

                return new VirtualWalletVerification(isNewUser, verificationExpiresIn, verificationId);

            } catch (JsonException e) {
                e.printStackTrace();
            }

        }
        // A null reply or a JsonException gives a fallback whose expiry is "0", not the empty
        // string used for a missing field.
        return new VirtualWalletVerification(false, "0", "");
    }

}
