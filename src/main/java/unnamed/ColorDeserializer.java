/*
 * Reads three or four numbers, with or without an enclosing array, as red, green, blue and
 * optional alpha, and packs them into an ARGB color int.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;

public class ColorDeserializer implements ValueReader {
    public static final ColorDeserializer INSTANCE = new ColorDeserializer();

    @Override public Object read(JsonReader2 reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();

        // Alpha is optional and defaults to fully opaque
        double alpha = 1.0;
        if (reader.peek() == JsonReader2.Token.NUMBER) {
            alpha = reader.nextDouble();
        }

        if (isArray) {
            reader.endArray();
        }

        // When all three channels are at most 1 they are taken as fractions: [1, 0.5, 0, 1]
        // becomes 255, 127, 0, 255. Alpha is scaled only in this branch, so with 0 to 255 channels
        // it is used as given.
        if (red <= 1 && green <= 1 && blue <= 1) {
            red *= 255;
            green *= 255;
            blue *= 255;
            if (alpha <= 1) {
                alpha *= 255;
            }
        }

        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }
}
