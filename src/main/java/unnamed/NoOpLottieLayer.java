/*
 * A Lottie layer that draws nothing and reports empty bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

public class NoOpLottieLayer extends BaseLayer {

    public NoOpLottieLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

    }

    @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The base computation still runs, but its result is then replaced by an empty rectangle
        // at the origin.
        super.getBounds(outBounds, parentMatrix, applyParents);
        outBounds.set(0,0,0,0);
    }
}
