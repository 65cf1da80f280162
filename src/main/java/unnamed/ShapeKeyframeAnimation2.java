/*
 * Shape keyframe animation that blends the start and end ShapeData of a keyframe at a given
 * progress and turns the blend into an Android Path. Each call rewrites the same tempShapeData and
 * tempPath, so the returned Path is reused and changes on the next call. It also writes the static
 * MathUtils.pathFromDataCurrentPoint, a field shared with any other code that uses it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeKeyframeAnimation2 extends BaseKeyframeAnimation {

    public final ShapeData tempShapeData = new ShapeData();
    public final Path tempPath = new Path();

    public ShapeKeyframeAnimation2(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe2 keyframe, float keyframeProgress) {
        ShapeData startShapeData = (ShapeData) keyframe.startValue;
        ShapeData endShapeData = (ShapeData) keyframe.endValue;

        if (tempShapeData.initialPoint == null) {
            tempShapeData.initialPoint = new PointF();
        }
        // The blended shape is closed if either end shape is closed.
        tempShapeData.closed = startShapeData.closed || endShapeData.closed;
        if (startShapeData.curves.size() != endShapeData.curves.size()) {
            Logger8.logOnce("Curves must have the same number of control points. Shape 1: " +
                            startShapeData.curves.size() +
                            "\tShape 2: " +
                            endShapeData.curves.size());
        }
        // Mismatched curve counts are only logged, and the blend uses the shorter list: with 5
        // start curves and 3 end curves, only the first 3 are interpolated.
        int points = Math.min(startShapeData.curves.size(), endShapeData.curves.size());
        // Resizes the reused curve list to exactly points entries. With 4 cached and points equal
        // to 3, the loop below removes one from the end; with 1 cached, two new segments are
        // appended.
        if (tempShapeData.curves.size() < points) {
            for (int i = tempShapeData.curves.size(); i < points; i++) {
                tempShapeData.curves.add(new BezierSegment());
            }
        } else if (tempShapeData.curves.size() > points) {
            for (int i = tempShapeData.curves.size() - 1; i >= points; i--) {
                tempShapeData.curves.remove(tempShapeData.curves.size() - 1);
            }
        }

        PointF startPoint = startShapeData.initialPoint;
        PointF endPoint = endShapeData.initialPoint;
        float initialX = MathUtils.lerpFloat(startPoint.x, endPoint.x, keyframeProgress);
        float initialY = MathUtils.lerpFloat(startPoint.y, endPoint.y, keyframeProgress);
        if (tempShapeData.initialPoint == null) {
            tempShapeData.initialPoint = new PointF();
        }
        tempShapeData.initialPoint.set(initialX, initialY);

        // After resizing, the list size equals points, so index i is valid in both the start and
        // the end curve lists.
        for (int i = tempShapeData.curves.size() - 1; i >= 0; i--) {
            BezierSegment startBezierSegment = startShapeData.curves.get(i);
            BezierSegment endBezierSegment = endShapeData.curves.get(i);

            PointF startCP1 = startBezierSegment.controlPoint1;
            PointF startCP2 = startBezierSegment.controlPoint2;
            PointF startVertex = startBezierSegment.vertex;
            PointF endCP1 = endBezierSegment.controlPoint1;
            PointF endCP2 = endBezierSegment.controlPoint2;
            PointF endVertex = endBezierSegment.vertex;

            BezierSegment curve = tempShapeData.curves.get(i);
            float x;
            float y;
            // Each of the two control points and the vertex is blended separately with the same
            // progress, for x and for y.
            x = MathUtils.lerpFloat(startCP1.x, endCP1.x, keyframeProgress);
            y = MathUtils.lerpFloat(startCP1.y, endCP1.y, keyframeProgress);
            curve.controlPoint1.set(x, y);
            curve = tempShapeData.curves.get(i);
            x = MathUtils.lerpFloat(startCP2.x, endCP2.x, keyframeProgress);
            y = MathUtils.lerpFloat(startCP2.y, endCP2.y, keyframeProgress);
            curve.controlPoint2.set(x, y);
            curve = tempShapeData.curves.get(i);
            x = MathUtils.lerpFloat(startVertex.x, endVertex.x, keyframeProgress);
            y = MathUtils.lerpFloat(startVertex.y, endVertex.y, keyframeProgress);
            curve.vertex.set(x, y);
        }

        ShapeData shapeData = tempShapeData;
        Path path = tempPath;
        // Reset discards the previous call's path before it is rebuilt.
        path.reset();
        PointF initialPoint = shapeData.initialPoint;
        path.moveTo(initialPoint.x, initialPoint.y);
        // Tracks the pen position so that each segment can be compared with where the previous one
        // ended.
        MathUtils.pathFromDataCurrentPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < shapeData.curves.size(); i++) {
            BezierSegment bezierSegment = shapeData.curves.get(i);
            PointF cp1 = bezierSegment.controlPoint1;
            PointF cp2 = bezierSegment.controlPoint2;
            PointF vertex = bezierSegment.vertex;
            // A segment whose first control point sits on the current point and whose second sits
            // on its vertex has no curvature, so a straight line is drawn instead of a cubic.
            if (cp1.equals(MathUtils.pathFromDataCurrentPoint) && cp2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }
            MathUtils.pathFromDataCurrentPoint.set(vertex.x, vertex.y);
        }
        if (shapeData.closed) {
            path.close();
        }

        return tempPath;
    }
}
