/*
 * Reads one shape object from a streaming JSON reader and builds an EllipseShape from it, taking
 * the name, position, path data, hidden flag and direction by key. Keys not in NAMES are skipped
 * together with their values.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeParser {

  /**
   * The order sets the switch indices: nm is 0, p is 1, s is 2, hd is 3 and d is 4.
   */
  public static JsonStreamReader.JsonReaderOptions NAMES = JsonStreamReader.JsonReaderOptions.of("nm", "p", "s", "hd", "d");

  public static EllipseShape parseShape(
      JsonStreamReader reader, ParseContext parseContext, int endMarker) throws IOException {
    String name = null;
    KeyframesProvider<PointF, PointF> p = null;
    FundDestinyStep shapePath = null;
    boolean hidden = false;
    // closed starts from endMarker and a later "d" key overrides it: endMarker 3 with no "d" key
    // gives true, while "d": 2 gives false.
    boolean closed = endMarker == 3;

    while (reader.hasNext()) {
      int i = reader.selectName(NAMES);
      switch (i) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          p = PositionKeyframeParser.parsePosition(reader, parseContext);
          break;
        case 2:
          shapePath = ScreenUtils.readLoList(reader, parseContext);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          closed = reader.nextInt() == 3;
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new EllipseShape(name, p, shapePath, closed, hidden);
  }
}
