/*
 * Reads the short and long descriptions of the first entry in the response's enums array into a
 * description object. If WrappedException2 is thrown while reading, it returns an Undescribed
 * instance instead.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public class EnumDescriptor {

    private EnumDescriptor() {}

    public static EnumDescriptor parseEnum(JsonObject responseJson) {
        try {
            // Only index 0 is read, so any later entries are ignored.
            JsonObject json = responseJson.getJsonArray("enums").getJsonObject(0).getJsonObject("enum");
            String shortDesc = json.getString("shortDesc");
            String longDesc = json.getString("longDesc");
            return new EnumDescription(shortDesc, longDesc);
        } catch (WrappedException2 e) {
            return new AutoValue_EnumDescriptor_Undescribed();
        }
    }

    @AutoValue
    public abstract static class Described extends EnumDescriptor {
    }

    @AutoValue
    public abstract static class Undescribed extends EnumDescriptor {
    }
}
