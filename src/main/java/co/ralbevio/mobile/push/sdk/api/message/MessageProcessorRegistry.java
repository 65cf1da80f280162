/*
 * Process-wide concurrent map from message kind to processor; registering a name again replaces
 * the earlier one.
 */
package co.ralbevio.mobile.push.sdk.api.message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message processors by message kind.
 */
public class MessageProcessorRegistry {
    private static final Map<String, MessageProcessor> PROCESSORS = new ConcurrentHashMap<>();

    public static void registerMessageProcessor(String name, MessageProcessor processor) {
        PROCESSORS.put(name, processor);
    }

    public static MessageProcessor getMessageProcessor(String name) {
        // A null name returns null, since ConcurrentHashMap.get rejects null keys.
        return name == null ? null : PROCESSORS.get(name);
    }
}
