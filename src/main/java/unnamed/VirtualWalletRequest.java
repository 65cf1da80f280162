/*
 * Request message for the service "modifyCustomerConfirmVirtualWallet", version "1.0". Its body
 * carries a user id, a refresh token and an active flag under dotted keys, and it sends no
 * metadata or security section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VirtualWalletRequest extends MessageBuilder {
    public String userId;
    public String refreshToken;
    public Boolean userIsActive;

    public VirtualWalletRequest(String customerUserId, String refreshTok, Boolean customerUserIsActive) {
        this.userId = customerUserId;
        this.refreshToken = refreshTok;
        this.userIsActive = customerUserIsActive;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return "modifyCustomerConfirmVirtualWallet";
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        // The anonymous builder reads the outer fields when buildJson runs, not when getBody is
        // called, so field changes made in between appear in the body.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Each dotted key names a section and a field within it; the values go in exactly
                // as stored, including null.
                putValue("systemUser.userId", userId);
                putValue("walletToken.refreshToken", refreshToken);
                putValue("generic.userIsActive", userIsActive);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
