/*
 * Reads one JSON object of font metadata into FontData, keeping family, name, style and ascent and
 * skipping every other member.
 */
package unnamed;

import java.io.IOException;

public class FontMetadataReader {
    /**
     * The order of these names fixes the indexes selectName returns, which the cases 0 to 3 match;
     * reordering the names requires reordering the cases.
     */
    public final static JsonReaderOptions NAMES = JsonReaderOptions.of("fFamily", "fName", "fStyle", "ascent");

    public static FontData readFontMetadata(JsonReader2 reader) throws IOException {
        reader.beginObject();

        String fFamily = null;
        String fName = null;
        String fStyle = null;
        // Members absent from the object leave these starting values, null for the strings and 0
        // for ascent.
        float fAscent = 0f;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    fFamily = reader.nextString();
                    break;
                case 1:
                    fName = reader.nextString();
                    break;
                case 2:
                    fStyle = reader.nextString();
                    break;
                case 3:
                    fAscent = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        return new FontData(fFamily, fName, fStyle, fAscent);
    }
}
