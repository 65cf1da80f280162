/*
 * Draws a circular progress indicator from two progress values and a phase held by a
 * DualProgressAnimator: a static arc growing clockwise from 0°, plus a 45° arc whose position
 * follows the other progress and whose visibility follows the phase. setup must run before drawing
 * or any animation call, since it creates the paint, the radius, the animator and its end
 * listener. When the animator set ends, the listener leaves the static circle full and the moving
 * arc visible, then posts scheduleAnimation, which restarts the set while animation stays enabled.
 * setAnimationEnabled(false) cancels it and zeroes all three values.
 */
package com.microblink.blinkid.fragment.overlay.reticle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.library.R;

import unnamed.DualProgressAnimator;

public class ProgressView extends View {
    public DualProgressAnimator animator;

    public Paint progressPaint;
    public Float margin;

    /**
     * The alpha after setup, 127, restored before each static arc because the moving arc changes
     * the same paint's alpha.
     */
    public int originalAlpha;

    public Runnable pendingRunnable;

    /**
     * Bound to the main looper, so posted starts run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Provides the option to disable animation for scanning indicator.
     * Default is <code>true</code>.
     */
    public boolean animationEnabled = true;

    public RectF arcBounds = null;

    public ProgressView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void scheduleAnimation() {
        if (!animator.isRunning()) {
            if (animationEnabled) {
                if (pendingRunnable != null) {
                    // Removing the previous pending runnable leaves at most one start queued.
                    handler.removeCallbacks(pendingRunnable);
                }
                pendingRunnable = this::startAnimation;
                handler.postDelayed(pendingRunnable, 0);
            }
        }
    }

    private void startAnimation() {
        // Rechecked because animation may have been disabled or started between posting and
        // running.
        if (!animator.isRunning() && animationEnabled) {
            if (!animator.animatorSet.isRunning()) {
                animator.animatorSet.start();
            }
        }
    }

    @SuppressLint("CanvasSize")
    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // A square of side 2 × margin centered in the canvas, built on the first draw and kept
        // afterwards.
        if (arcBounds == null) {
            arcBounds = new RectF(canvas.getWidth() / 2f - margin,
                    canvas.getHeight() / 2f - margin,
                    canvas.getWidth() / 2f + margin,
                    canvas.getHeight() / 2f + margin);
        }
        // For secondProgress 0.25 and firstProgress 0.5 the static arc covers 0° to 90° and the
        // moving arc 180° to 225°.
        float progress2Angle = 360f * animator.secondProgress;
        float progress1Angle = 360f * animator.firstProgress;

        // draw static circle
        progressPaint.setAlpha(originalAlpha);
        // At secondProgress 1 this is the full circle.
        canvas.drawArc(arcBounds, 0f, progress2Angle, false, progressPaint);

        // draw progress arc
        progressPaint.setAlpha(animator.phase * 255);
        // The alpha above is phase × 255, so phase 0 draws this arc fully transparent and phase 1
        // fully opaque.
        canvas.drawArc(arcBounds, progress1Angle, 45f, false, progressPaint);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;

        if (animationEnabled && !animator.isRunning()) {
            // Posted rather than called, so scheduling happens on the main thread.
            handler.post(this::scheduleAnimation);
        } else if (!this.animationEnabled) {
            animator.animatorSet.cancel();
            // These resets come after cancel(), so they take precedence over the values the end
            // listener writes if cancelling ends a running set.
            animator.firstProgress = 0f;
            animator.secondProgress = 0f;
            animator.phase = 0;
        }
    }

    public void setup(@ColorInt int color) {
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(color);
        progressPaint.setAlpha(127);
        progressPaint.setStrokeWidth(6f);
        progressPaint.setAntiAlias(true);

        Resources r = getContext().getResources();
        margin = r.getDimension(R.dimen.mb_inner_reticle_margin);

        originalAlpha = progressPaint.getAlpha();

        animator = new DualProgressAnimator(this);
        animator.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After each round the static circle is left complete and the moving arc visible
                // at 0° until the next round moves it.
                animator.firstProgress = 0f;
                animator.secondProgress = 1f;
                animator.phase = 1;

                handler.post(ProgressView.this::scheduleAnimation);
            }
        });
    }
}
