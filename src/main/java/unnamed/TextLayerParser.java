/*
 * Reads the fields of one object into a ShapePath: name, index, keyframed shape data and hidden
 * flag. It loops until the current object has no more names and neither opens nor closes it, so
 * the caller owns the braces.
 */
package unnamed;

import java.io.IOException;

public class TextLayerParser {
    public static JsonReader2.JsonReaderOptions propertyNames;

    static {
        // The indices 0 to 3 returned by selectName follow this order.
        TextLayerParser.propertyNames = JsonReader2.JsonReaderOptions.of("nm", "ind", "ks", "hd");
    }

    public static ShapePath parseTextLayer(final JsonReader2 jsonReader2, final ParseContext parseContext) throws IOException {
        String name = null;
        int index = 0;
        ShapeKeyframeAnimation shapeKeyframeAnimation = null;
        // Fields that are absent keep these defaults, and a repeated field keeps its last value.
        boolean hidden = false;
        while (jsonReader2.hasNext()) {
            final int t = jsonReader2.selectName(TextLayerParser.propertyNames);
            if (t != 0) {
                if (t != 1) {
                    if (t != 2) {
                        if (t != 3) {
                            jsonReader2.skipValue();
                        }
                        else {
                            hidden = jsonReader2.nextBoolean();
                        }
                    }
                    else {
                        // "ks" is parsed as keyframes scaled by the display scale, with
                        // ShapeDataParser reading each value.
                        shapeKeyframeAnimation = new ShapeKeyframeAnimation(KeyframesParser.parseKeyframes(jsonReader2, parseContext, DisplayUtils.scale(), ShapeDataParser.INSTANCE, false));
                    }
                }
                else {
                    index = jsonReader2.nextInt();
                }
            }
            else {
                name = jsonReader2.nextString();
            }
        }
        return new ShapePath(name, index, shapeKeyframeAnimation, hidden);
    }
}
