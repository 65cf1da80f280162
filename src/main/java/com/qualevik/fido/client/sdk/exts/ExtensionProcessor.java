package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorOperation;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.otp.OtpEncryptionKeyProvider;
import com.qualevik.fido.client.sdk.otp.OtpPolicyStoreProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds SDK data to an operation as extensions. process returns the entries to add (id to data),
 * or null when the processor has nothing to add.
 */
public interface ExtensionProcessor {

    Bundle process(AuthenticatorOperation operation);

    static Chain getInstance() {
        return Chain.INSTANCE;
    }

    /**
     * The processors run over the extensions of a message sent to an external client: the OTP
     * policy of the configuration is stored first, then the confirmation OTP encryption key is
     * added, the SDK data such a client needs.
     */
    final class Chain {
        static final Chain INSTANCE = new Chain();

        private final List<ExtensionProcessor> processors =
                Arrays.asList(new OtpPolicyStoreProvider(), new OtpEncryptionKeyProvider());

        private Chain() {
        }

        /**
         * Returns the given extensions followed by what the processors add; an added entry
         * replaces an extension with the same id. A null input counts as no extensions.
         */
        public Extension[] process(Extension[] exts) {
            List<Extension> result = new ArrayList<>();
            if (exts != null) {
                result.addAll(Arrays.asList(exts));
            }
            for (ExtensionProcessor processor : processors) {
                // Messages for external clients carry no authenticator operation.
                Bundle added = processor.process(null);
                if (added == null) {
                    continue;
                }
                for (String id : added.keySet()) {
                    for (int i = result.size() - 1; i >= 0; i--) {
                        if (id.equals(result.get(i).id)) {
                            result.remove(i);
                        }
                    }
                    Extension extension = new Extension();
                    extension.id = id;
                    extension.data = added.getString(id);
                    extension.fail_if_unknown = false;
                    result.add(extension);
                }
            }
            return result.toArray(new Extension[0]);
        }
    }
}
