/*
 * Reads a JSON object into a TextStyle. Under key "a" it expects a nested object: "fc" and "sc"
 * become integer keyframe sources for fill and stroke color, and "sw" and "t" become float
 * keyframe sets for stroke width and opacity. Unknown keys are skipped at both levels.
 */
package unnamed;

import java.io.IOException;

public class KeyframeParser {

  /**
   * selectName returns a name's position in this list, so the order here fixes the switch case
   * numbers.
   */
  public static JsonReader2.JsonReaderOptions PROPERTIES_NAMES = JsonReader2.JsonReaderOptions.of("a");

  public static JsonReader2.JsonReaderOptions ANIMATABLE_PROPERTIES_NAMES = JsonReader2.JsonReaderOptions.of("fc", "sc", "sw", "t");

  public static TextStyle parseShape(JsonReader2 reader, ParseContext parseContext) throws IOException {
    TextStyle textStyle = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTIES_NAMES)) {
        case 0:
          FloatKeyframeSet opacity = null;
          FloatKeyframeSet strokeWidth = null;

          IntegerKeyframeSource fill = null;
          IntegerKeyframeSource strokeColor = null;

          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(ANIMATABLE_PROPERTIES_NAMES)) {
              case 0:
                fill = ScreenUtils.readIntegerKeyframes(reader, parseContext);
                break;
              case 1:
                strokeColor = ScreenUtils.readIntegerKeyframes(reader, parseContext);
                break;
              case 2:
                strokeWidth = ScreenUtils.readFloatKeyframes(reader, parseContext);
                break;
              case 3:
                opacity = ScreenUtils.readFloatKeyframes(reader, parseContext);
                break;
              default:
                // Both the name and its value must be skipped so the reader stops at the next
                // name.
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          // If "a" appears twice, the later one replaces the earlier; any child not present stays
          // null.
          textStyle = new TextStyle(fill, strokeColor, strokeWidth, opacity);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // With no "a" key the result is a TextStyle with all four parts null, so this method never
    // returns null.
    if (textStyle == null) {
      return new TextStyle(null, null, null, null);
    }
    return textStyle;
  }
}
