/*
 * Holds a path as a start point, a list of Bezier segments and a closed flag.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    public PointF initialPoint;
    public final List<BezierSegment> curves;
    public boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<BezierSegment> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // The list is copied, so later changes to the caller's list do not change this shape,
        // though the segments themselves are shared.
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        curves = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "ShapeData{" + "numCurves=" + curves.size() +
            "closed=" + closed +
            '}';
    }
}
