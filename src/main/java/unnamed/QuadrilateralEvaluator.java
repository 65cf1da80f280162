/*
 * Type evaluator for animating between two quadrilaterals. The IllIIIIllI values of both ends are
 * blended by ArgbEvaluator, and each of the four point fields is rebuilt from the start point and
 * a Point derived from both ends whose two coordinates are scaled by the fraction. One result
 * instance is written and returned on every call.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;

import androidx.annotation.NonNull;

import com.microblink.blinkid.geometry.Point;
import com.microblink.blinkid.geometry.Quadrilateral;

public class QuadrilateralEvaluator implements TypeEvaluator {
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    /**
     * Shared across calls: each evaluate overwrites its color and points, so a returned value
     * changes on the next call.
     */
    public Quadrilateral result = new Quadrilateral();

    @Override
    @NonNull
    public Object evaluate(float fraction, @NonNull Object startValue, @NonNull Object endValue) {
        Quadrilateral q0 = (Quadrilateral) startValue;
        Quadrilateral q1 = (Quadrilateral) endValue;
        int color = ((Integer) this.colorEvaluator.evaluate(fraction, Integer.valueOf(q0.IllIIIIllI), Integer.valueOf(q1.IllIIIIllI))).intValue();
        Point translation0 = q1.llIIlIlIIl.c();
        translation0.k(q0.llIIlIlIIl);
        // Both coordinates are scaled by fraction; at fraction 0.5 each coordinate of translation0
        // is halved, at 0 both become zero.
        translation0.llIIlIlIIl *= (double) fraction;
        translation0.IlIllIlIIl *= (double) fraction;
        Point translation1 = q1.IlIllIlIIl.c();
        translation1.k(q0.IlIllIlIIl);
        translation1.llIIlIlIIl *= (double) fraction;
        translation1.IlIllIlIIl *= (double) fraction;
        Point translation2 = q1.IllIIIllII.c();
        translation2.k(q0.IllIIIllII);
        translation2.llIIlIlIIl *= (double) fraction;
        translation2.IlIllIlIIl *= (double) fraction;
        Point translation3 = q1.llIIIlllll.c();
        translation3.k(q0.llIIIlllll);
        translation3.llIIlIlIIl *= (double) fraction;
        translation3.IlIllIlIIl *= (double) fraction;
        this.result.IllIIIIllI = color;
        this.result.llIIlIlIIl = q0.llIIlIlIIl.m(translation0);
        this.result.IlIllIlIIl = q0.IlIllIlIIl.m(translation1);
        this.result.IllIIIllII = q0.IllIIIllII.m(translation2);
        this.result.llIIIlllll = q0.llIIIlllll.m(translation3);
        // lIlIIIIlIl is set only when the end has it and either fraction exceeds 0.95 or the start
        // has it too; this method never sets it back to false.
        if (q1.lIlIIIIlIl && (((double) fraction) > 0.95d || q0.lIlIIIIlIl)) {
            this.result.lIlIIIIlIl = true;
        }
        return this.result;
    }
}
