/*
 * Reads a position value from the reader in one of two forms. The first is a combined "k" entry,
 * which parseKeyframes turns into a keyframe list. The second is separate "x" and "y" entries,
 * which are combined into an oo4. parsePosition walks the object's names, records any
 * string-valued component as an unsupported expression and reports it afterwards through
 * parseCompletionBlock.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;

public class PositionKeyframeParser {

	public static final or4.a NAMES = or4.a.a("k", "x", "y");

	// Lee la posición como lista de keyframes o como un único valor fijo.
	public static ko4 parseKeyframes(or4 reader, vl4 parseCompletionBlock)
			throws IOException {
		ArrayList keyframes = new ArrayList<>();

		// In the array branch, each element becomes an mn4 that wraps the parsed xr4 keyframe, and
		// the list is then passed to vq4.b. Otherwise a single xr4 is built from one tq4.b value,
		// so the result always holds at least one entry.
		if (reader.O() == or4.b.BEGIN_ARRAY) {
			reader.a();
			while (reader.g()) {
				boolean isObject = reader.O() == or4.b.BEGIN_OBJECT;
				xr4 keyframe =
						uq4.b(reader, parseCompletionBlock, wr4.e(), zq4.INSTANCE, isObject,
								false);
				keyframes.add(new mn4(parseCompletionBlock, keyframe));
			}
			reader.d();
			vq4.b(keyframes);
		} else {
			keyframes.add(new xr4(tq4.b(reader, wr4.e())));
		}

		return new ko4(keyframes);
	}

	// Lee la posición completa ("k") o separada en sus componentes "x" e "y".
	public static so4<PointF, PointF> parsePosition(
			or4 reader, vl4 parseCompletionBlock) throws IOException {
		ho4 xahnimatable = null;
		ho4 yfloatAnimatable = null;

		ko4 pointAnimatableValue = null;

		boolean hasExpressions = false;

		reader.c();
		while (reader.O() != or4.b.END_OBJECT) {
			// Name index follows NAMES: 0 is "k", 1 is "x", 2 is "y", and -1 or any other value
			// falls to default.
			switch (reader.T(NAMES)) {
				case 0:
					pointAnimatableValue = parseKeyframes(reader, parseCompletionBlock);
					break;
				case 1:
					// A string here is an expression. The component stays null and only the
					// warning flag is set.
					if (reader.O() == or4.b.STRING) {
						reader.Y();
						hasExpressions = true;
					} else {
						xahnimatable = oc4.h(reader, parseCompletionBlock);
					}
					break;
				case 2:
					if (reader.O() == or4.b.STRING) {
						reader.Y();
						hasExpressions = true;
					} else {
						yfloatAnimatable = oc4.h(reader, parseCompletionBlock);
					}
					break;
				default:
					reader.V();
					reader.Y();
			}
		}
		reader.e();

		// The warning is reported once, after the whole object is read, however many components
		// were strings.
		if (hasExpressions) {
			parseCompletionBlock.a("Lottie doesn't support expressions.");
		}

		// When "k" is present it wins over any "x" and "y" read in the same object.
		if (pointAnimatableValue != null) {
			return pointAnimatableValue;
		} else {
			return new oo4(xahnimatable, yfloatAnimatable);
		}
	}
}
