/*
 * Reads a transform description from the reader or4 into a ro4 of anchor point, position, scale,
 * rotation, opacity, start and end opacity, skew and skew angle. An optional enclosing object is
 * entered first and closed after the key loop; unrecognised keys go to the default branch. After
 * reading, several properties whose c() is true and whose first value is an identity value are set
 * to null.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeLayerParser {
  /**
   * The order here fixes the case numbers below: a is 0, p 1, s 2, rz 3, r 4, o 5, so 6, eo 7, sk
   * 8, sa 9.
   */
  public static final or4.a NAMES = or4.a.a(
      "a",
      "p",
      "s",
      "rz",
      "r",
      "o",
      "so",
      "eo",
      "sk",
      "sa");

  public static final or4.a ANIMATABLE_NAMES = or4.a.a("k");


  public static ro4 parseShapeLayer(
      or4 reader, vl4 context) throws IOException {
    // ddd records that an enclosing object was entered, so the matching close runs only in that
    // case.
    boolean ddd = false;
    if (reader.O() == or4.b.BEGIN_OBJECT) {
      ddd = true;
      reader.c();
    }

    ko4 anchorPoint = null;
    so4 position = null;
    mo4 scale = null;
    ho4 rotation = null;
    jo4 opacity = null;
    ho4 startOpacity = null;
    ho4 endOpacity = null;
    ho4 skew = null;
    ho4 skewAngle = null;

    while (reader.g()) {
      switch (reader.T(NAMES)) {
        // The a key holds a nested object; only its k entry becomes the anchor point.
        case 0:
          reader.c();
          while (reader.g()) {
            switch (reader.T(ANIMATABLE_NAMES)) {
              case 0:
                anchorPoint = cq4.a(reader, context);
                break;
              default:
                reader.V();
                reader.Y();
            }
          }
          reader.e();
          break;
        case 1:
          position = cq4.b(reader, context);
          break;
        case 2:
          scale = new mo4(oc4.f(reader, context, er4.INSTANCE));
          break;
        case 3:
          context.a("Lottie doesn't support 3D layers.");
          // falls through and is read as a rotation
        case 4:
          rotation = oc4.i(reader, context, false);
          // Either branch leaves rotation.a with a first entry whose start value is set, in place
          // of an empty list or a null start.
          if (rotation.a.isEmpty()) {
            rotation.a
                    .add(new xr4<>(context, 0f, 0f, null, 0f, context.endFrame));
          } else if (rotation.a.get(0).startValue == null) {
            rotation.a.set(0,
                    new xr4<>(context, 0f, 0f, null, 0f, context.endFrame));
          }
          break;
        case 5:
          opacity = oc4.j(reader, context);
          break;
        case 6:
          startOpacity = oc4.i(reader, context, false);
          break;
        case 7:
          endOpacity = oc4.i(reader, context, false);
          break;
        case 8:
          skew = oc4.i(reader, context, false);
          break;
        case 9:
          skewAngle = oc4.i(reader, context, false);
          break;
        default:
          reader.V();
          reader.Y();
      }
    }

    if (ddd) {
      reader.e();
    }

    // Anchor point is dropped when c() is true and its first keyframe starts at (0, 0).
    if (anchorPoint != null && anchorPoint.c() && anchorPoint.keyframes
            .get(0).startValue.equals(0, 0)) {
      anchorPoint = null;
    }
    // An oo4 position is always kept; otherwise it is dropped at (0, 0) the same way.
    if (position != null
        && !(position instanceof oo4)
        && position.c()
        && ((PointF) ((xr4) position.b().get(0)).startValue).equals(0, 0)) {
      position = null;
    }
    if (rotation != null && rotation.c() && rotation.a.get(0).startValue == 0) {
      rotation = null;
    }
    // Scale is dropped only when both scaleX and scaleY start at exactly 1.
    if (scale != null
        && scale.c()
        && scale.a.get(0).startValue.scaleX == 1f
        && scale.a.get(0).startValue.scaleY == 1f) {
      scale = null;
    }
    if (skew != null && skew.c() && skew.a.get(0).startValue == 0) {
      skew = null;
    }
    if (skewAngle != null && skewAngle.c() && skewAngle.a.get(0).startValue == 0) {
      skewAngle = null;
    }
    // Opacity, startOpacity and endOpacity reach ro4 without any of this pruning.
    return new ro4(anchorPoint, position, scale, rotation, opacity,
            startOpacity, endOpacity, skew, skewAngle);
  }
}
