/*
 * Decodes the base64url text in one step and writes the whole result to the stream. An
 * IllegalArgumentException for malformed input becomes an IOException, so callers handle a single
 * exception type.
 */
package com.qualevik.fido.client.sdk.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/** Strict base64url decoder (padding optional); returns the number of bytes written. */
public class Base64Decoder implements StreamDecoder {
    @Override
    public int decode(String data, OutputStream out) throws IOException {
        byte[] bytes;
        try {
            bytes = Base64.getUrlDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException("invalid base64 data", e);
        }
        out.write(bytes);
        return bytes.length;
    }
}
