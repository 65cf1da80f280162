/*
 * Holds one tag-length-value item in public fields and prints its id, its TlvTagType name and,
 * when present, its Base64 value.
 */
package com.qualevik.fido.client.sdk.tlv;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

public class TlvTag {

    public int tagId;
    public int index = 0;
    public int length;
    public byte[] value;

    @Override
    public String toString() {
        String retVal = "Tag id:" + tagId + " Tag name: " + TlvTagType.getTagName(tagId);

        if (value != null) {
            // Unchunked, URL-safe Base64, so no line breaks.
            byte[] valueBytes = Base64.encodeBase64(value, false, true);
            retVal += " Tag value:" + StringUtils.newStringUtf8(valueBytes);
        }

        return retVal;
    }
}
