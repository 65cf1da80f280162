/*
 * Fills each registration entry with the assertion whose decoded TLV carries the entry's AAID,
 * storing that assertion and its raw key ID on the entry. Assertions are decoded and parsed again
 * for every entry, and any assertion scanned before a match that fails to parse or lacks an AAID
 * or key ID tag aborts with PROTOCOL_ERROR.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.tlv.TlvInput;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.tlv.TlvTagMap;
import com.qualevik.fido.client.sdk.tlv.TlvTagType;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.util.List;

/** Applies a client's registration response to the registration entries, matching by AAID. */
public class RegistrationResponseProcessor {

    private final RegistrationResponse response;

    public RegistrationResponseProcessor(RegistrationResponse response) {
        this.response = response;
    }

    /**
     * Each entry gets the assertion and key ID of the assertion with its AAID. An entry without
     * an assertion, or an assertion lacking the AAID or key ID, is a protocol error.
     */
    public void apply(List<? extends RegistrationEntry<?>> entries) throws Exception {
        // A null assertion array fails at once, even when the entry list is empty.
        if (response.assertions == null) {
            throw new UafProcessingException(Error.PROTOCOL_ERROR);
        }
        TlvParser parser = new TlvParser();
        for (RegistrationEntry<?> entry : entries) {
            String aaid = entry.authenticator.getHandle().getInfo().getAaid();
            boolean found = false;
            for (AuthenticatorRegistrationAssertion assertion : response.assertions) {
                TlvTagMap tags;
                try {
                    // Any base64url or TLV parse failure becomes PROTOCOL_ERROR.
                    tags = parser.parse(new TlvInput(UafMessageUtils.decodeBase64URL(assertion.assertion)), true);
                } catch (Exception e) {
                    throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }
                TlvTag aaidTag = tags.getTags().get(TlvTagType.TAG_AAID.id);
                TlvTag keyIdTag = tags.getTags().get(TlvTagType.TAG_KEYID.id);
                if (aaidTag == null || keyIdTag == null) {
                    throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }
                // The AAID bytes are read as a string in the platform charset and compared
                // exactly; the first matching assertion wins and later ones with the same AAID are
                // not examined.
                if (new String(aaidTag.value).equals(aaid)) {
                    entry.keyId = keyIdTag.value;
                    entry.responseData = assertion;
                    found = true;
                    break;
                }
            }
            // One entry without a match fails the whole call, while entries handled before it keep
            // the values already set.
            if (!found) {
                throw new UafProcessingException(Error.PROTOCOL_ERROR);
            }
        }
    }
}
