/*
 * Holds two control points and a vertex as PointF objects. The no-argument constructor creates
 * three new points at the origin, while the other constructor keeps the given instances by
 * reference.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BezierSegment {

    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public BezierSegment() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    public BezierSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

}
