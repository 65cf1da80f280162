package ar.bramevan.custom.challenge.emailAddress.results;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

import unnamed.JsonArray;
import unnamed.JsonObject;

/**
 * The reply of an enum lookup by name: its "enums" entries as BSEnum values, or Error when the
 * reply holds none that can be read.
 */
public abstract class GetEnumRes {

    /**
     * The private constructor keeps the result types nested here as the only subclasses.
     */
    private GetEnumRes() {
    }

    /**
     * Any exception while reading, including a missing "enums" array, gives Error instead of
     * propagating.
     */
    public static GetEnumRes parse(final JsonObject response) {
        try {
            final JsonArray enums = response.getJsonArray("enums");
            final List<BSEnum> enumList = new ArrayList<>();
            for (int i = 0; i < enums.size(); i++) {
                enumList.add(BSEnum.fromJson(enums.getJsonObject(i)));
            }
            return new AutoValue_GetEnumRes_Success(enumList);
        } catch (Exception e) {
            return new Error();
        }
    }

    @AutoValue
    public static abstract class Success extends GetEnumRes implements Parcelable {
    }

    public static final class Error extends GetEnumRes {
    }
}
