/*
 * Lottie layer that fills a solidWidth by solidHeight rectangle with the model's solid color.
 * drawLayer combines the color's own alpha, the transform opacity and the parent alpha. It then
 * maps the four corners through the parent matrix and fills them as a path, so rotation or skew
 * yields a general quadrilateral. addValueCallback passes every property to the transform and also
 * swaps in a color-filter animation that drawLayer applies to the shared paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * A layer that solely displays a solid color.
 */

public class SolidColorLayer extends BaseLayer {

    public final Layer layerModel;
    public final Paint paint = new LPaint();
    public final RectF rect = new RectF();
    /**
     * Scratch x,y pairs for top-left, top-right, bottom-right and bottom-left; overwritten on
     * every draw, like path.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidColorLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.layerModel = layerModel;

        // The opacity is applied during draw
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layerModel.solidColor);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The result is the untransformed solid rectangle mapped by boundsMatrix, overwriting what
        // the base class put into outBounds.
        rect.set(0, 0, layerModel.solidWidth, layerModel.solidHeight);
        boundsMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @Override
    public <T> void addValueCallback(
            final T property, @Nullable final LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            // A null callback drops the color-filter animation; drawLayer sets a filter only while
            // one exists.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation =
                        new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = Color.alpha(layerModel.solidColor);
        // A solid color with zero alpha draws nothing.
        if (alpha == 0) {
            return;
        }

        // Alpha fraction × transform opacity percent (100 when unset) × parent alpha fraction ×
        // 255, truncated. Color alpha 128, opacity 100 and parentAlpha 128 give about 64.25, so
        // 64.
        int opacity = (int) (((alpha / 255f) * (transform.opacity == null ? 100 : transform.opacity.getValue()) / 100f) * (parentAlpha / 255f) * 255);
        paint.setAlpha(opacity);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        if (opacity > 0) {
            float[] points = this.points;
            points[0] = 0;
            points[1] = 0;
            points[2] = layerModel.solidWidth;
            points[3] = 0;
            points[4] = layerModel.solidWidth;
            points[5] = layerModel.solidHeight;
            points[6] = 0;
            points[7] = layerModel.solidHeight;
            parentMatrix.mapPoints(points);
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
