/*
 * Stand-in for the face SDK's licence (com.qualevik.sdk.face.license): the licence file is
 * checked by the vendor's engine with keys that are not in the tree, so no licence can be
 * verified here. The stand-in keeps the licence text it is given and refuses every feature,
 * i.e. it reports the SDK as unlicensed.
 */
package com.qualevik.sdk.face.license;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class License {

    private final String text;

    /** No licence given. */
    public License() {
        this.text = null;
    }

    /** The licence read from the stream (the stream is read to its end). */
    public License(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        this.text = out.toString("UTF-8");
    }

    /** Whether the licence grants a feature ("quality", "liveness", ...): never, as none can be verified. */
    public boolean supportsFeature(String feature) {
        return false;
    }
}
