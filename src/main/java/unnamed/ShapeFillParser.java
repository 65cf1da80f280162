/*
 * Reads one shape-fill JSON object into a ShapeFill. Each key is matched against NAMES by position
 * ("nm" name, "c" colour, "o" opacity, "fillEnabled", "r" fill rule, "hd" hidden). Unknown keys
 * are skipped along with their values. The fill rule number is then mapped to a Path.FillType. Any
 * field absent from the JSON keeps its starting value, so color stays null without "c".
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

public class ShapeFillParser {
  public static final JsonReader2.JsonReaderOptions NAMES = JsonReader2.JsonReaderOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");

  public static ShapeFill parse(JsonReader2 reader, ParseContext context) throws IOException {
    String name = null;
    IntegerKeyframeSource color = null;
    IntegerKeyframeAnimationFactory opacity = null;
    Path.FillType fillType;
    // Starts at 1 so that a fill without "r" gets WINDING.
    int fillTypeInt = 1;
    boolean fillEnabled = false;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = ScreenUtils.readColorList(reader, context);
          break;
        case 2:
          opacity = ScreenUtils.readIntegerList(reader, context);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillTypeInt = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          // Both name and value are skipped so the reader stays on the next key.
          reader.skipName();
          reader.skipValue();
      }
    }

    // Sometimes shape fills don't specify opacity. In that case, just default
    // it to 100%.
    if (opacity == null) {
      opacity = new IntegerKeyframeAnimationFactory(Collections.singletonList(new Keyframe2<>(100)));
    }

    // Only 1 gives WINDING; any other number, e.g. 2 or 0, gives EVEN_ODD.
    if (fillTypeInt == 1) {
      fillType = Path.FillType.WINDING;
    } else {
      fillType = Path.FillType.EVEN_ODD;
    }

    return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
  }
}
