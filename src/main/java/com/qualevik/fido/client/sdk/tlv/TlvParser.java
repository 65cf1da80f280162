package com.qualevik.fido.client.sdk.tlv;

import java.io.IOException;

/**
 * Parses a UAF assertion (TLV) into its tags. Composite tags (bit 0x1000 of the id set, as the
 * assertion, key registration data and signed data tags) are read into as well, so the leaf tags
 * such as the AAID and key ID are found at any depth.
 */
public class TlvParser {

    public static final int TAG_UAFV1_REG_ASSERTION = 0x3E01;
    public static final int TAG_UAFV1_AUTH_ASSERTION = 0x3E02;
    public static final int COMPOSITE_FLAG = 0x1000;

    /**
     * registration says which assertion the data must hold: a registration assertion when true,
     * an authentication (sign) assertion when false. Anything else is rejected.
     */
    public TlvTagMap parse(TlvInput input, boolean registration) throws IOException {
        int expected = registration ? TAG_UAFV1_REG_ASSERTION : TAG_UAFV1_AUTH_ASSERTION;
        TlvTagMap tags = new TlvTagMap();
        TlvTag root = readTag(input, tags, 0);
        if (root.tagId != expected) {
            throw new IOException("Expected assertion tag " + Integer.toHexString(expected)
                    + " but found " + Integer.toHexString(root.tagId));
        }
        return tags;
    }

    private TlvTag readTag(TlvInput input, TlvTagMap tags, int index) throws IOException {
        TlvTag tag = new TlvTag();
        tag.index = index;
        tag.tagId = input.readUInt16();
        tag.length = input.readUInt16();
        tag.value = input.readBytes(tag.length);
        tags.addTag(tag);
        if ((tag.tagId & COMPOSITE_FLAG) != 0) {
            TlvInput inner = new TlvInput(tag.value);
            int childIndex = 0;
            while (inner.hasMore()) {
                readTag(inner, tags, childIndex++);
            }
        }
        return tag;
    }
}
