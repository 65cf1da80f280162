/*
 * Describes a verifyBiometricDataByCustomer service message at version 1.0. Its body is an
 * IdentityFingerprintRequest built from the security id, concept id and client id, and it has no
 * security or metadata section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VerifyBiometricDataByCustomerRequest extends MessageBuilder {
    public IdentityFingerprintRequest body;

    public VerifyBiometricDataByCustomerRequest(String SecurityId,
                                                String idConcept, String clientId) {
        // The body is built once here, and getBody returns this same instance on every call.
        this.body = new IdentityFingerprintRequest(SecurityId, idConcept, clientId);
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "verifyBiometricDataByCustomer";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Returns null because this message has no security block, and getMetadata below likewise
        // supplies none.
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }
}
