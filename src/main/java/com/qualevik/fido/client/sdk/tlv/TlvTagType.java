package com.qualevik.fido.client.sdk.tlv;

/**
 * FIDO UAF TLV tags that the SDK reads by id (values from the UAF registry of predefined values).
 */
public enum TlvTagType {
    TAG_KEYID(0x2E09),
    TAG_AAID(0x2E0B);

    public final int id;

    TlvTagType(int id) {
        this.id = id;
    }

    /**
     * The tag's name for logs, or "UNKNOWN" for an id that is not one of these tags.
     */
    public static String getTagName(int tagId) {
        for (TlvTagType type : values()) {
            if (type.id == tagId) {
                return type.name();
            }
        }
        return "UNKNOWN";
    }
}
