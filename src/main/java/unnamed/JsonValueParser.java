/*
 * Reads colors, points and floats from a JsonReader2 stream, accepting several layouts for each
 * value. readPoints calls readPoint for each nested array, and readPoint's object case calls
 * readFloat for each coordinate. Every method leaves the reader just past the value it consumed,
 * so callers can keep reading the enclosing structure.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {
    public static final JsonReader2.Options POINT_NAMES = JsonReader2.Options.of("x", "y");

    @ColorInt
    public static int readColor(JsonReader2 jsonReader) throws IOException {
        // Alpha is fixed at full opacity; a fourth array element is skipped by the loop below
        // rather than read.
        int alpha = 255;
        jsonReader.beginArray();
        // Components are fractions scaled to 0..255 and truncated, so 0.5 becomes 127.
        int red = (int) (jsonReader.nextDouble() * 255);
        int green = (int) (jsonReader.nextDouble() * 255);
        int blue = (int) (jsonReader.nextDouble() * 255);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return Color.argb(alpha, red, green, blue);
    }

    public static PointF readPoint(JsonReader2 jsonReader, float scale) throws IOException {
        switch (jsonReader.peek().ordinal()) {
            // point written as an array
            case 0:
                jsonReader.beginArray();
                float x = (float) jsonReader.nextDouble();
                float y = (float) jsonReader.nextDouble();
                // Extra elements after x and y, such as a third coordinate, are skipped so
                // endArray finds the array's end.
                while (jsonReader.peek() != JsonReader2.Token.END_ARRAY) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return new PointF(x * scale, y * scale);
            // point written as an object with "x" and "y"
            case 2:
                jsonReader.beginObject();
                // A missing "x" or "y" key leaves that coordinate at 0.
                float x2 = 0.0f;
                float y2 = 0.0f;
                while (jsonReader.hasNext()) {
                    int nameIndex = jsonReader.selectName(POINT_NAMES);
                    if (nameIndex == 0) {
                        x2 = readFloat(jsonReader);
                    } else if (nameIndex != 1) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else {
                        y2 = readFloat(jsonReader);
                    }
                }
                jsonReader.endObject();
                return new PointF(x2 * scale, y2 * scale);
            // point written as bare numbers
            case 6:
                // No array is opened here; this case serves readPoints, which has already entered
                // the inner array, and the caller closes it after the loop below skips any extra
                // elements.
                float x3 = (float) jsonReader.nextDouble();
                float y3 = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                return new PointF(x3 * scale, y3 * scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + jsonReader.peek());
        }
    }

    /**
     * Expects an array of arrays: [[1,2],[3,4]] with scale 2 yields (2,4) and (6,8); the loop
     * stops at the first token that does not begin another array.
     */
    public static List<PointF> readPoints(JsonReader2 jsonReader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.peek() == JsonReader2.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
            points.add(readPoint(jsonReader, scale));
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return points;
    }

    public static float readFloat(JsonReader2 jsonReader) throws IOException {
        JsonReader2.Token token = jsonReader.peek();
        int ordinal = token.ordinal();
        if (ordinal != 0) {
            if (ordinal == 6) {
                return (float) jsonReader.nextDouble();
            }
            throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
        // An array yields only its first element, so [0.5, 9] reads as 0.5.
        jsonReader.beginArray();
        float value = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return value;
    }
}
