/*
 * Supplies the point at fraction f along a keyframe's path. A keyframe with no path yields its
 * start value, and a non-null valueCallback result takes precedence over the path; otherwise the
 * point is measured on the path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointKeyframeAnimation extends KeyframeAnimationBase {
    public final PointF point = new PointF();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final float[] pos = new float[2];
    public PathKeyframe pathMeasureKeyframe;

    public PathPointKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        if (this.valueCallback != null) {
            PointF pointF = (PointF) this.valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearKeyframeProgress(), f, this.progress);
            if (pointF != null) {
                return pointF;
            }
        }
        // The PathMeasure is reset only when the keyframe changes, so consecutive frames on one
        // keyframe reuse the measured path.
        if (this.pathMeasureKeyframe != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.pathMeasureKeyframe = pathKeyframe;
        }
        PathMeasure pathMeasure2 = this.pathMeasure;
        // The distance is length times f; for example, a path of length 200 at f 0.25 gives the
        // point 50 along it.
        pathMeasure2.getPosTan(pathMeasure2.getLength() * f, this.pos, null);
        PointF pointF2 = this.point;
        float[] fArr = this.pos;
        pointF2.set(fArr[0], fArr[1]);
        // The same PointF is returned on every call and overwritten by the next, so callers must
        // copy it to keep it.
        return this.point;
    }
}
