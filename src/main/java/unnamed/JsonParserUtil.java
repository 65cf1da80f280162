/*
 * Parses JSON text into a JsonTree through Gson's JsonReader. parseString wraps the string in a
 * reader and parses one value with parseReader, which switches the reader to lenient mode only for
 * the parse. Unless the result is a SingletonObject, parseString then requires that nothing
 * follows the value.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

public final class JsonParserUtil {

    /**
     * Parses the next value of {@code reader} leniently and restores the reader's previous leniency afterwards.
     */
    public static JsonTree parseReader(JsonReader reader)
            throws RemoteServiceException, JsonFormatException {
        boolean lenient = reader.isLenient();
        reader.setLenient(true);
        try {
            return JsonUtils.parseJson(reader);
        } catch (StackOverflowError e) {
            throw new BaseRuntimeException("Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new BaseRuntimeException("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            // This runs on every exit path, so the caller's reader keeps its own leniency even
            // after an error.
            reader.setLenient(lenient);
        }
    }

    /**
     * Parse the {@link JsonTree} corresponding to {@code jsonString} and consume the whole string as a single, valid
     * JSON document.
     */
    public static JsonTree parseString(String jsonString) throws JsonFormatException {
        StringReader stringReader = new StringReader(jsonString);
        try {
            JsonReader reader = new JsonReader(stringReader);
            JsonTree element = parseReader(reader);

            Objects.requireNonNull(element);
            // For any result other than a SingletonObject, leftover input, such as the second
            // value in "1 2", fails here.
            if (!(element instanceof SingletonObject) && reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonFormatException("Did not consume the entire document.");
            }

            return element;
        } catch (MalformedJsonException e) {
            throw new JsonFormatException(e);
        } catch (IOException e) {
            // Read failures become RemoteServiceException, while malformed syntax and bad numbers
            // become JsonFormatException.
            throw new RemoteServiceException(e);
        } catch (NumberFormatException e) {
            throw new JsonFormatException(e);
        }
    }
}
