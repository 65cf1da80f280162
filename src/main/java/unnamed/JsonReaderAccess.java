/*
 * Static hook for an operation that turns a JsonReader's pending name into a value.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class JsonReaderAccess {

    public static JsonReaderAccess INSTANCE;

    public abstract void promoteNameToValue(JsonReader jsonReader) throws IOException;

}
