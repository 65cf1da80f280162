package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Parameters the bank publishes as JSON text in the remote configuration (see ConfigProvider).
 */
public final class AppParameters {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The JSON under this remote key; an empty object when the value is absent or not JSON. */
        @NotNull
        public final JsonObject getJson(@NotNull String key) {
            try {
                return new JsonObject(ConfigProvider.INSTANCE.getValue(key).asString());
            } catch (JsonException e) {
                return new JsonObject();
            }
        }
    }
}
