/*
 * Collects TlvTag objects keyed by tagId, merges other maps in, and prints all tags in braces; the
 * print order follows the HashMap, not insertion.
 */
package com.qualevik.fido.client.sdk.tlv;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommonHelpers;

public class TlvTagMap {

    public Map<Integer, TlvTag> tags = new HashMap<>();

    public TlvTagMap() {

    }

    public void addTag(TlvTag tag) {
        // A tag whose id is already present replaces the earlier one.
        tags.put(tag.tagId, tag);
    }

    @Override
    public String toString() {

        StringBuilder result = new StringBuilder();
        for (Map.Entry<Integer, TlvTag> tag : tags.entrySet()) {
            result.append(", ");
            result.append(tag.getValue().toString());
        }

        if (result.length() > 0) {
            // substring(1) drops only the first comma, so a single tag prints as "{ Tag id:…}"
            // with a leading space.
            return CommonHelpers.newBuilderWithString("{")
                        .append(result.substring(1))
                        .append("}")
                        .toString();
        } else {
            return "{}";
        }

    }

    public void addAll(TlvTagMap tagMap) {
        tags.putAll(tagMap.getTags());
    }

    public Map<Integer, TlvTag> getTags() {
        return tags;
    }
}
