/*
 * Reads one font glyph object from a streaming JSON reader into a FontCharacter, taking the
 * character, size, width, style, family and the shapes under "data". Keys are matched by their
 * index in NAMES, and each shape is parsed by ShapeParser2. The reader must sit at the start of
 * the object and ends just past its closing brace.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class FontCharacterParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReader.Options DATA_NAMES = JsonReader.Options.of("shapes");

    public static FontCharacter parse(JsonReader reader, ParseContext context) throws IOException {
        ArrayList<ShapeGroupItem> shapes = new ArrayList<>();
        reader.beginObject();
        // Fields absent from the JSON keep these defaults: character 0, size and width 0.0, style
        // and family null.
        char character = 0;
        double size = 0.0d;
        double width = 0.0d;
        String style = null;
        String fontFamily = null;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // Only the first character of the string is kept; an empty string throws
                    // StringIndexOutOfBoundsException.
                    character = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fontFamily = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Any key in "data" other than "shapes" is skipped together with its
                        // value.
                        if (reader.selectName(DATA_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                // Every shape must be a ShapeGroupItem, or the cast throws
                                // ClassCastException.
                                shapes.add((ShapeGroupItem) ShapeParser2.parseShape(reader, context));
                            }
                            reader.endArray();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new FontCharacter(shapes, character, size, width, style, fontFamily);
    }
}
