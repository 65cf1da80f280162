/*
 * Animation evaluator that builds a new Rectangle for each fraction and leaves both endpoint
 * rectangles unchanged.
 */
package unnamed;

import android.animation.TypeEvaluator;

import androidx.annotation.NonNull;

import com.microblink.blinkid.geometry.Rectangle;

public class RectangleEvaluator implements TypeEvaluator {
    @Override
    @NonNull
    public Object evaluate(float factor, @NonNull Object startValue, @NonNull Object endValue) {
        Rectangle start = (Rectangle)startValue;
        Rectangle end = (Rectangle)endValue;
        // Each of the four fields goes to CommonHelpers.scaleFloats as end value, start value,
        // factor and start value again, in that order.
        return new Rectangle(CommonHelpers.scaleFloats(end.llIIlIlIIl, start.llIIlIlIIl, factor, start.llIIlIlIIl),
                CommonHelpers.scaleFloats(end.IlIllIlIIl, start.IlIllIlIIl, factor, start.IlIllIlIIl),
                CommonHelpers.scaleFloats(end.IllIIIllII, start.IllIIIllII, factor, start.IllIIIllII),
                CommonHelpers.scaleFloats(end.llIIIlllll, start.llIIIlllll, factor, start.llIIIlllll));
    }
}
