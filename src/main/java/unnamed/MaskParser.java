/*
 * Reads the current JSON object's remaining keys into a MergePathsModel built from a name string,
 * a merge mode and a boolean flag. Keys are matched against NAMES by index, and unknown keys are
 * skipped together with their values. A missing key leaves a null name, a null mode or false.
 */
package unnamed;

import java.io.IOException;

public class MaskParser {

    /**
     * This order fixes the indexes that selectName returns, which the switch below depends on.
     */
    public static final JsonReader2.JsonReaderOptions NAMES = JsonReader2.JsonReaderOptions.of("nm", "mm", "hd");

    public static MergePathsModel parse(JsonReader2 reader) throws IOException {
        MergePathsModel.Mode mode = null;
        String mask = null;
        boolean inverted = false;

        while (reader.hasNext()) {
            // 0: "nm" name, 1: "mm" merge mode, 2: "hd" hidden flag
            switch (reader.selectName(NAMES)) {
                case 0:
                    mask = reader.nextString();
                    break;
                case 1:
                    // Example: 3 maps to SUBTRACT; any value outside 1 to 5 falls back to MERGE,
                    // while an absent key leaves mode null.
                    switch (reader.nextInt()) {
                        case 1:
                            mode = MergePathsModel.Mode.MERGE;
                            break;
                        case 2:
                            mode = MergePathsModel.Mode.ADD;
                            break;
                        case 3:
                            mode = MergePathsModel.Mode.SUBTRACT;
                            break;
                        case 4:
                            mode = MergePathsModel.Mode.INTERSECT;
                            break;
                        case 5:
                            mode = MergePathsModel.Mode.EXCLUDE_INTERSECTIONS;
                            break;
                        default:
                            mode = MergePathsModel.Mode.MERGE;
                    }
                    break;
                case 2:
                    inverted = reader.nextBoolean();
                    break;
                default:
                    // Skipping both name and value keeps the reader positioned on the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new MergePathsModel(mask, mode, inverted);

    }
}
