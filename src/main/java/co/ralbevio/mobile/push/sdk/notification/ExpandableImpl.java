/*
 * Parses the expandable section of an alert into a type, a value and button actions, plus fallback
 * fields for custom layouts and an optional custom text and image. A missing or unknown type name
 * resolves to text instead of failing. Type and value are the only mutable state. Converting from
 * custom swaps in the fallback pair, so it must run before they are read where custom layouts are
 * not shown.
 */
package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * The expandable part of an alert, read from its "expandable" JSON: {"type", "value", "actions",
 * and for custom layouts "fallbackType"/"fallbackValue"}.
 */
public class ExpandableImpl implements Expandable {
    private ExpandableType type;
    private String value;
    private final Action[] actions;
    private final ExpandableType fallbackType;
    private final String fallbackValue;
    private final String customBigText;
    private final String customImageUrl;

    public ExpandableImpl(JsonObject json) throws WrappedException2 {
        // A missing type defaults to text, and parseType also turns an unrecognised name into
        // text.
        type = parseType(json.optString("type", ExpandableType.text.name()));
        value = json.optString("value", null);
        JsonArray jsonActions = json.optJsonArray("actions");
        if (jsonActions != null) {
            actions = new Action[jsonActions.length()];
            for (int i = 0; i < actions.length; i++) {
                // Each array entry is read as an object; a failure while building an action passes
                // out of the constructor as the wrapped exception.
                actions[i] = new NotificationDetailsImpl.ActionImpl(jsonActions.getJsonObject(i));
            }
        } else {
            actions = null;
        }
        fallbackType = parseType(json.optString("fallbackType", ExpandableType.text.name()));
        // Without a fallbackValue the main value is reused, so a later conversion keeps the
        // original value.
        fallbackValue = json.optString("fallbackValue", value);
        customBigText = json.optString("customBigText", null);
        customImageUrl = json.optString("customImageUrl", null);
    }

    private static ExpandableType parseType(String name) {
        try {
            // valueOf is case-sensitive, so a name that differs from a constant only in case still
            // becomes text.
            return ExpandableType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ExpandableType.text;
        }
    }

    /** Where custom layouts cannot be shown, the expandable falls back to its plain form. */
    public void convertToRegularTypeFromCustom() {
        if (type == ExpandableType.custom) {
            // A fallback that is itself custom becomes text, so the type is never left as custom;
            // e.g. type custom with fallbackType text gives text with the fallback value.
            type = fallbackType == ExpandableType.custom ? ExpandableType.text : fallbackType;
            value = fallbackValue;
        }
    }

    @Override
    public ExpandableType getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Action[] getActions() {
        // Null, not an empty array, when the JSON had no actions array.
        return actions;
    }

    @Override
    public String getCustomBigText() {
        return customBigText;
    }

    @Override
    public String getCustomImageUrl() {
        return customImageUrl;
    }
}
