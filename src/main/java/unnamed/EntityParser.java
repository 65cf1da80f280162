/*
 * Reads one shape group from a streaming JSON reader: its name, its hidden flag and its child
 * shapes. The caller must already have opened the object, and must close it afterwards, because
 * this method only loops over names until hasNext is false.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class EntityParser {

    /**
     * The order of the names fixes the switch cases in parse: "nm" is 0, "hd" is 1, "it" is 2.
     */
    public static JsonReader2.NameOptions NAMES = JsonReader2.NameOptions.of("nm", "hd", "it");

    public static ShapeGroupItem parse(JsonReader2 reader, ParseContext context) throws IOException {
        String name = null;
        boolean hidden = false;
        ArrayList<LayerFactory> arrayList = new ArrayList<>();

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LayerFactory world = ShapeParser2.parseShape(reader, context);
                        // A child for which the shape parser returns null is dropped, so the list
                        // holds only the shapes that parsed.
                        if (world != null) {
                            arrayList.add(world);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    // Unknown keys are skipped, so extra fields in the input don't break parsing.
                    reader.skipValue();
            }
        }
        // If a key is absent, its default stands: name stays null, hidden stays false, and the
        // list stays empty.
        return new ShapeGroupItem(name, arrayList, hidden);
    }
}
