package com.qualevik.fido.client.sdk.util;

import java.io.IOException;
import java.io.OutputStream;

/** Decodes text into bytes written to a stream; malformed text throws. */
public interface StreamDecoder {
    int decode(String data, OutputStream out) throws IOException;
}
