/*
 * Turns a JSON result into a list of InsuranceCompany2 objects. It reads the "enums" array, takes
 * the "enum" member of each element, and parses that member's text with Gson. A missing "enums"
 * array gives an empty list. Any exception during parsing is replaced by
 * CmmException.createUnknownError and thrown unchecked.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectEnumParser {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /** Static form of the @JvmStatic Companion.parseEnumList. */
    public static ArrayList<InsuranceCompany2> parseEnumList(@Nullable JsonObject result) {
        return Companion.parseEnumList(result);
    }

    public SelectEnumParser() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        @JvmStatic
        public final ArrayList<InsuranceCompany2> parseEnumList(@Nullable JsonObject result) {
            ArrayList<InsuranceCompany2> companies;

            companies = new ArrayList<>();

            try {
                // A null result fails here, and the catch below converts that failure like any
                // other error.
                Intrinsics.checkNotNull(result);
                JsonArray enums = result.optArray("enums");
                if (enums == null) return companies;

                ArrayList<InsuranceCompany2> enum2 = new ArrayList<>();

                int enumsSize = enums.size();
                for (int i = 0; i < enumsSize; i++) {
                    JsonObject enumObject = enums.getObject(i);
                    Object jsonElement = enumObject.get("enum");
                    String jsonString = jsonElement.toString();
                    Gson g = new Gson();
                    InsuranceCompany2 value = g.fromJson(jsonString, InsuranceCompany2.class);
                    enum2.add(value);
                }

                // Returns a new list copied from enum2, in array order.
                return new ArrayList<>(enum2);
            } catch (Exception e) {
                throw rethrow(CmmException.createUnknownError("MassiveSelectEnumByNameHelper"));
            }
        }

        // Throws the given exception without declaring it, as Kotlin code does.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable escapes unchecked. The
            // RuntimeException return type only lets callers write throw rethrow(...) as the end
            // of the method.
            throw (T) thrown;
        }
    }
}
