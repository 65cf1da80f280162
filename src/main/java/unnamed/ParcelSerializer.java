/*
 * Turns a Serializable value into one Base64 text through Java object serialization, and turns a
 * Base64 string read from a parcel back into the value. Both directions use Base64.NO_WRAP, so the
 * text has no line breaks and both sides must use the same flag. A null string from the parcel
 * gives null without opening any stream.
 */
package unnamed;

import android.os.Parcel;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes a Serializable value into a parcel as one Base64 string and reads it back; a null string
 * reads as null.
 */
public final class ParcelSerializer {
    private static final ParcelSerializer INSTANCE = new ParcelSerializer();

    public static ParcelSerializer getInstance() {
        return INSTANCE;
    }

    public String serialize(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // Any I/O failure while writing, such as a member that isn't Serializable, comes out
            // as an unchecked IllegalArgumentException that carries the cause.
            throw new IllegalArgumentException("cannot serialize " + value.getClass().getName(), e);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deserialize(Parcel in) {
        String text = in.readString();
        if (text == null) {
            return null;
        }
        try (ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return input.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read serialized value", e);
        }
    }
}
