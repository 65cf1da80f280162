package co.ralbevio.mobile.push.sdk.api.notification;

import java.util.Set;

/**
 * An action of a notification (its tap action or a button): type, button name and payload.
 */
public interface Action {
    String getType();

    String getName();

    Set<String> getPayloadKeys();

    String getPayloadValue(String key);
}
