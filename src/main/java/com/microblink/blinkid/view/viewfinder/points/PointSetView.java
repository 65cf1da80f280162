package com.microblink.blinkid.view.viewfinder.points;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;

import unnamed.PointSetAnimationStarter;

/**
 * Draws the points of the latest detection as dots over the camera preview; a new detection moves
 * the dots from where they were to the new points in a short animation (PointSetAnimationStarter).
 */
public class PointSetView extends View implements ValueAnimator.AnimatorUpdateListener {

    private static final int DEFAULT_RADIUS_DP = 4;

    /** The running move animation, if any. */
    @Nullable
    public ValueAnimator llIIlIIlll;
    /** Points drawn now (x, y pairs, view coordinates). */
    @NonNull
    public float[] lllIIIlIlI = new float[0];
    /** Points of the latest detection (x, y pairs, view coordinates). */
    @NonNull
    public float[] lIIIIIllll = new float[0];
    public int hostOrientation;
    public final float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointSetView(@NonNull Context context, @Nullable AttributeSet attrs, int hostOrientation) {
        this(context, attrs, hostOrientation, DEFAULT_RADIUS_DP, Color.WHITE);
    }

    public PointSetView(@NonNull Context context, @Nullable AttributeSet attrs, int hostOrientation, int radiusDp, int color) {
        super(context, attrs);
        this.hostOrientation = hostOrientation;
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setHostActivityOrientation(int orientation) {
        this.hostOrientation = orientation;
        invalidate();
    }

    /** Shows the detection's points (x, y pairs in 0..1 of the preview); null removes them. */
    public void setDisplayablePointsDetection(@Nullable DisplayablePointsDetection detection) {
        float[] target = new float[0];
        if (detection != null) {
            target = detection.points.clone();
            detection.transform.mapPoints(target);
            for (int i = 0; i + 1 < target.length; i += 2) {
                target[i] *= getWidth();
                target[i + 1] *= getHeight();
            }
        }
        lIIIIIllll = target;
        if (lllIIIlIlI.length != target.length) {
            // nothing to move from: the dots appear at their places
            lllIIIlIlI = target.clone();
            invalidate();
            return;
        }
        post(new PointSetAnimationStarter(this));
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        lllIIIlIlI = ((b) animation.getAnimatedValue()).from;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i + 1 < lllIIIlIlI.length; i += 2) {
            canvas.drawCircle(lllIIIlIlI[i], lllIIIlIlI[i + 1], radius, paint);
        }
    }

    /** A point set on its way: the points it shows and the points it is paired with. */
    public static final class b {
        @NonNull
        public final float[] from;
        @NonNull
        public final float[] to;

        public b(@NonNull float[] from, @NonNull float[] to) {
            this.from = from;
            this.to = to;
        }
    }

    /** Moves each point of the start set towards the same point of the end set. */
    public final class a implements TypeEvaluator<b> {
        @Override
        public b evaluate(float fraction, b start, b end) {
            int n = Math.min(start.from.length, end.from.length);
            float[] points = new float[n];
            for (int i = 0; i < n; i++) {
                points[i] = start.from[i] + (end.from[i] - start.from[i]) * fraction;
            }
            return new b(points, end.to);
        }
    }
}
