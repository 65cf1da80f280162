/*
 * Converts a JSON element into a T, given target type and context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {

    T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws BaseRuntimeException;

}
