/*
 * Base of a JSON tree whose subtypes CompositeNode, MapNode and PrimitiveNode are reached through
 * checked downcasts. Each as... method returns this when it is the matching subtype, and otherwise
 * throws IllegalStateException with the element's JSON text. toString writes the element as JSON
 * text through a Gson JsonWriter.
 */
package unnamed;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    public CompositeNode asJsonArray() {
        if (this instanceof CompositeNode) {
            return (CompositeNode) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public MapNode asJsonObject() {
        if (this instanceof MapNode) {
            return (MapNode) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public PrimitiveNode asJsonPrimitive() {
        if (this instanceof PrimitiveNode) {
            return (PrimitiveNode) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    /**
     * Subtypes that hold a string value override this; the base throws
     * UnsupportedOperationException carrying the runtime class's simple name.
     */
    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode lets the writer emit non-finite numbers such as NaN instead of
            // throwing.
            jsonWriter.setLenient(true);
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // A StringWriter does not throw IOException, so this branch is treated as unreachable.
            throw new AssertionError(e);
        }
    }
}
