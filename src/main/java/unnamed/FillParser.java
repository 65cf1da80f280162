/*
 * Reads one StarShape from a streaming JSON object. parse walks the object's properties, maps each
 * key to its position in NAMES, and reads the value into a matching local. Unknown keys are
 * skipped along with their values. A key that never appears leaves its local null, or false for
 * hidden. A repeated key overwrites the earlier value. The collected locals then go to the
 * StarShape constructor.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class FillParser {
    // Property keys; their positions are the case labels in parse()
    public static final JsonReader2.JsonReaderOptions NAMES =
            JsonReader2.JsonReaderOptions.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

    /**
     * The reader must already be inside the object. The loop runs until hasNext is false, and
     * neither beginObject nor endObject is called here.
     */
    public static StarShape parse(JsonReader2 reader, ParseContext context) throws IOException {
        String name = null;
        StarShape.Kind type = null;
        KeyframesProvider<PointF, PointF> positionAnimation = null;
        AnimatedFloat points = null;
        AnimatedFloat rotation = null;
        AnimatedFloat outerRadius = null;
        AnimatedFloat outerRoundedness = null;
        AnimatedFloat innerRadius = null;
        AnimatedFloat innerRoundedness = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // Compares the integer with each Kind's value field. A number that matches no
                    // constant leaves type null instead of throwing.
                    int intType = reader.nextInt();
                    type = null;
                    for (StarShape.Kind t : StarShape.Kind.values()) {
                        if (t.value == intType) {
                            type = t;
                            break;
                        }
                    }
                    break;
                case 2:
                    points = ScreenUtils.readHoListScaled(reader, context, false);
                    break;
                case 3:
                    positionAnimation = PositionKeyframeParser.parsePosition(reader, context);
                    break;
                case 4:
                    rotation = ScreenUtils.readHoListScaled(reader, context, false);
                    break;
                case 5:
                    // Radii are read with readHoList, while points, rotation and both roundedness
                    // values use readHoListScaled with false.
                    outerRadius = ScreenUtils.readHoList(reader, context);
                    break;
                case 6:
                    outerRoundedness = ScreenUtils.readHoListScaled(reader, context, false);
                    break;
                case 7:
                    innerRadius = ScreenUtils.readHoList(reader, context);
                    break;
                case 8:
                    innerRoundedness = ScreenUtils.readHoListScaled(reader, context, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        // The argument order differs from the key order: the inner radius and inner roundedness
        // are passed before their outer counterparts.
        return new StarShape(
                name,
                type,
                points,
                positionAnimation,
                rotation,
                innerRadius,
                outerRadius,
                innerRoundedness,
                outerRoundedness,
                hidden);
    }
}
