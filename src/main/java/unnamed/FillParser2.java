/*
 * Reads a gradient fill from a streaming JSON reader into a GradientFillModel. One loop matches
 * each key against NAMES by index and reads that field. The nested g object is walked with its own
 * key set. Unknown keys are skipped together with their values. Absent fields keep their defaults:
 * winding fill, not hidden, full opacity, and null for the rest.
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

public class FillParser2 {

    /**
     * The position of each string is its case number in parse: nm 0, g 1, o 2, t 3, s 4, e 5, r 6,
     * hd 7. Reordering these strings changes which field each key fills.
     */
    public static final JsonReader2.JsonReaderOptions NAMES = JsonReader2.JsonReaderOptions.of("nm", "g", "o", "t", "s", "e", "r", "hd");
    public static final JsonReader2.JsonReaderOptions GRADIENT_NAMES = JsonReader2.JsonReaderOptions.of("p", "k");

    public static GradientFillModel parse(JsonReader2 reader, ParseContext c) throws IOException  {
        GradientType gradientType = null;

        String name = null;
        IntegerKeyframeAnimationFactory opacity = null;
        KeyframeAnimationFactory gradientColor = null;
        PointKeyframeAnimation startPoint = null;
        PointKeyframeAnimation endPoint = null;
        boolean hidden = false;
        Path.FillType fillType = Path.FillType.WINDING;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The point count must come before k, because the color parser is built with
                    // it. If k precedes p in the object, the parser gets -1.
                    int points = -1;

                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(GRADIENT_NAMES)) {
                            case 0:
                                points = reader.nextInt();
                                break;
                            case 1:
                                gradientColor =
                                        new KeyframeAnimationFactory(ScreenUtils.readSeries(reader, c, new GradientColorParser(points)));
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = ScreenUtils.readJoList(reader, c);
                    break;
                case 3:
                    // Type 1 gives linear; any other number, such as 2, gives radial.
                    gradientType =
                            reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = ScreenUtils.readLoList(reader, c);
                    break;
                case 5:
                    endPoint = ScreenUtils.readLoList(reader, c);
                    break;
                case 6:
                    // Value 1 keeps winding; any other value selects even-odd.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // With no o key, opacity becomes a single static keyframe of 100.
        if (opacity == null) {
            opacity = new IntegerKeyframeAnimationFactory(
                    Collections.singletonList(new Keyframe<>(100)));
        }

        return new GradientFillModel(name, gradientType, fillType, gradientColor, opacity, startPoint, endPoint,
                null, null, hidden);
    }
}
