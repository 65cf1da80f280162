/*
 * Reads a transform object entry by entry and builds an ep4 from its name, position, scale,
 * rotation and hidden flag. Position parsing is handed to PositionKeyframeParser.parsePosition.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class TransformParser {

	public static or4.a NAMES = or4.a.a("nm", "p", "s", "r", "hd");

	public static ep4 parseTransform(or4 reader, vl4 parseCompletionBlock)
			throws IOException {
		// Each value keeps its default (null, or false for hidden) when its key is absent, and ep4
		// receives it as is.
		String name = null;

		so4<PointF,PointF> position = null;

		lo4 scale = null;

		ho4 rotation = null;

		boolean hidden = false;

		while (reader.g()) {
			// Indices follow NAMES: 0 "nm", 1 "p", 2 "s", 3 "r", 4 "hd". Any other name is skipped
			// through reader.Y().
			switch (reader.T(NAMES)) {
				case 0:
					name = reader.L();
					break;
				case 1:
					position = PositionKeyframeParser.parsePosition(reader, parseCompletionBlock);
					break;
				case 2:
					scale = oc4.k(reader, parseCompletionBlock);
					break;
				case 3:
					rotation = oc4.h(reader, parseCompletionBlock);
					break;
				case 4:
					hidden = reader.h();
					break;
				default:
					reader.Y();
			}
		}

		return new ep4(name, position, scale, rotation, hidden);
	}
}
