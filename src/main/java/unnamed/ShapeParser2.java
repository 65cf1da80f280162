/*
 * Parses one shape object from a JSON animation stream. It opens the object, reads the "ty" type
 * key, maps the type code to a number and hands the reader, still inside the object, to the
 * matching parser. Afterwards it skips any fields the sub-parser left and closes the object, so
 * sub-parsers read fields of the same object without opening or closing it themselves.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public class ShapeParser2 {
    /**
     * A name's position in this list is the index selectName returns: 0 for "ty", 1 for "d".
     */
    public static JsonReader2.JsonReaderOptions NAMES;

    static {
        ShapeParser2.NAMES = JsonReader2.JsonReaderOptions.of("ty", "d");
    }

    @Nullable
    public static LayerFactory parseShape(final JsonReader2 jsonReader2, final ParseContext parseContext) throws IOException {
        // The reader must be positioned at the start of a shape object.
        jsonReader2.beginObject();
        int n = 2;
        // Stays 2 when "d" is absent or comes after "ty". Only the "el" shape receives it.
        int dValue = 2;
        LayerFactory model = null;
        String type;
        // read until the type key, keeping "d" if it comes first
        while (true) {
            if (!jsonReader2.hasNext()) {
                type = null;
                break;
            }
            final int index = jsonReader2.selectName(ShapeParser2.NAMES);
            if (index == 0) {
                type = jsonReader2.nextString();
                break;
            }
            // Any other name is skipped together with its value, so unknown fields before "ty" are
            // discarded.
            if (index != 1) {
                jsonReader2.skipName();
                jsonReader2.skipValue();
                continue;
            }
            dValue = jsonReader2.nextInt();
        }
        // An object without "ty" yields null.
        if (type == null) {
            return null;
        }
        // Type codes map to numbers first, then numbers to parsers. For example, "tr" gives 5,
        // which selects ShapeTransformParser, and an unknown code gives -1.
        switch (type) {
            case "tm": {
                n = 9;
                break;
            }
            case "tr": {
                n = 5;
                break;
            }
            case "st": {
                n = 1;
                break;
            }
            case "sr": {
                n = 10;
                break;
            }
            case "sh": {
                n = 6;
                break;
            }
            case "rp": {
                n = 12;
                break;
            }
            case "rc": {
                n = 8;
                break;
            }
            case "mm": {
                n = 11;
                break;
            }
            case "gs": {
                n = 2;
                break;
            }
            case "gr": {
                n = 0;
                break;
            }
            case "gf": {
                n = 4;
                break;
            }
            case "fl": {
                n = 3;
                break;
            }
            case "el": {
                n = 7;
                break;
            }
            default: {
                n = -1;
                break;
            }
        }
        switch (n) {
            case 12: {
                model = ShapeFieldParser.parse(jsonReader2, parseContext);
                break;
            }
            case 11: {
                model = MaskParser.parse(jsonReader2);
                // "mm" also records a warning in the parse context along with the parsed model.
                parseContext.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            }
            case 10: {
                model = FillParser.parse(jsonReader2, parseContext);
                break;
            }
            case 9: {
                model = TrimPathParser.parse(jsonReader2, parseContext);
                break;
            }
            case 8: {
                model = TransformParser.parseTransform(jsonReader2, parseContext);
                break;
            }
            case 7: {
                // Only this branch passes on the "d" value read before the type.
                model = ShapeParser.parseShape(jsonReader2, parseContext, dValue);
                break;
            }
            case 6: {
                model = TextLayerParser.parseTextLayer(jsonReader2, parseContext);
                break;
            }
            case 5: {
                model = ShapeTransformParser.parse(jsonReader2, parseContext);
                break;
            }
            case 4: {
                model = FillParser2.parse(jsonReader2, parseContext);
                break;
            }
            case 3: {
                model = ShapeFillParser.parse(jsonReader2, parseContext);
                break;
            }
            case 2: {
                model = GradientStrokeParser.parse(jsonReader2, parseContext);
                break;
            }
            case 1: {
                model = StrokeParser.parse(jsonReader2, parseContext);
                break;
            }
            case 0: {
                model = EntityParser.parse(jsonReader2, parseContext);
                break;
            }
            default: {
                // An unknown type is logged once and null is returned, after its remaining fields
                // are skipped.
                Logger8.logOnce("Unknown shape type " + type);
                break;
            }
        }
        // Skipping until hasNext is false consumes any leftover fields, so endObject finds the
        // closing brace.
        while (jsonReader2.hasNext()) {
            jsonReader2.skipValue();
        }
        jsonReader2.endObject();
        return model;
    }
}
