package unnamed;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StringEntryParser {

    @NotNull
    public static final Companion Companion;

    /** Static form of Companion.parseStringEntries, for callers that name the class. */
    @NotNull
    public static HashMap<String, String> parseStringEntries(@Nullable JsonObject json) {
        return Companion.parseStringEntries(json);
    }

    static {
        // The parser is reached only through this single Companion instance.
        Companion companion = new Companion(null);
        Companion = companion;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final HashMap<String, String> parseStringEntries(@Nullable JsonObject json) {
            HashMap<String, String> stringEntries = new HashMap<>();
            JsonArray stringEntriesArray = json.optJsonArray("stringEntries");
            if (stringEntriesArray != null) {
                for (int i = 0; i < stringEntriesArray.length(); i++) {
                    JsonObject stringEntry = stringEntriesArray.optJsonObject(i)
                            .optJsonObject("stringEntry");

                    if (stringEntry != null) {
                        String key = stringEntry.optString("key", "");
                        String value = stringEntry.optString("value", "");

                        Intrinsics.checkNotNullParameter(key, "key");
                        if (key.length() > 0) {
                            Intrinsics.checkNotNullParameter(value, "value");

                            if (value.length() > 0) {
                                stringEntries.put(key, value);
                            }
                        }
                    }
                }
            }
            return stringEntries;
        }
    }
}
