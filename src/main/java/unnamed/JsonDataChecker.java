package unnamed;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper class for looking for binary data inside JSON values.
 */
public class JsonDataChecker {

    public static final Logger logger = Logger.getLogger(JsonDataChecker.class.getName());

    /**
     * Checks if the value is a byte array or holds one anywhere inside nested JSON arrays
     * and objects. null values are considered to be empty.
     */
    public static boolean containsData(Object data) {
        try {
            if (data == null) {
                return false;
            }
            // Only a raw byte[] counts as data; strings, numbers and booleans fall through to
            // false.
            if (data instanceof byte[]) {
                return true;
            }
            else if (data instanceof JsonArray) {
                JsonArray jsonArrayData = (JsonArray) data;
                for (int index = 0; index < jsonArrayData.length(); index++) {
                    // JSON null elements become Java null, which the recursive call treats as
                    // empty.
                    Object arrayItem = JsonObject.NULL.equals(jsonArrayData.opt(index)) ? null :
                            jsonArrayData.get(index);
                    if (containsData(arrayItem)) {
                        return true;
                    }
                }
            }
            else if (data instanceof JsonObject) {
                JsonObject jsonObjectData = (JsonObject) data;
                Iterator<String> it = jsonObjectData.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // A JSON null value here is neither byte[], array nor object, so it also
                    // yields false.
                    Object entryValue = jsonObjectData.get(key);
                    if (containsData(entryValue)) {
                        return true;
                    }
                }
            }
        } catch (JsonException e) {
            // A failure ends only this level's scan with false; an enclosing call continues with
            // its next element.
            logger.log(Level.WARNING, "An error occured while retrieving data from JSON" +
                    (data instanceof JsonArray ? "Array" : "Object"), e);
            return false;
        }
        return false;
    }
}
