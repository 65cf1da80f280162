/*
 * Reads the fields of one JSON object into a RepeaterContent, matching each name to its position
 * in NAMES. Index 0 is a name string, 1 and 2 are read by ScreenUtils.readRNPParameters, 3 is a
 * shape layer and 4 is a boolean; unknown names are skipped.
 */
package unnamed;

import java.io.IOException;

public class ShapeFieldParser {
  public static JsonReader2.JsonReaderOptions NAMES = JsonReader2.JsonReaderOptions.of(new String[] { "nm", "c", "o", "tr", "hd" });

  public static RepeaterContent parse(JsonReader2 reader, ParseContext context) throws IOException {
    String str = null;
    ModifierKeys parseFloat = null;
    ModifierKeys parseFloat2 = null;
    TransformData parse = null;
    // Fields missing from the input stay null, or false for the boolean.
    boolean ModifierKey = false;
    // There is no beginObject or endObject call here, so the reader must already be inside the
    // object.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          str = reader.nextString();
          break;
        case 1:
          parseFloat = ScreenUtils.readRNPParameters(reader, context, false);
          break;
        case 2:
          parseFloat2 = ScreenUtils.readRNPParameters(reader, context, false);
          break;
        case 3:
          parse = ShapeLayerParser.parseShapeLayer(reader, context);
          break;
        case 4:
          ModifierKey = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
          break;
      }
    }

    return new RepeaterContent(str, parseFloat, parseFloat2, parse, ModifierKey);
  }
}
