/*
 * Draws a reticle of four short arcs around the view's center, whose rotation and length follow
 * the pulse and fade progress values of a ViewAnimationController. setup must run before the view
 * draws or any animation method is called, because it creates the paint, reads the arc radius and
 * creates the controller with its end listener. Each time the controller's animator set ends, the
 * listener sets the values for the next round and posts scheduleAnimation, which starts the set
 * again while animation is enabled, so the animation loops. setAnimationEnabled(false) cancels it
 * and resets the values.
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

import unnamed.ViewAnimationController;

public class InnerReticleView extends View {
    public ViewAnimationController animator;

    public Paint reticlePaint;
    public Float margin;

    public Runnable pendingRunnable;

    /**
     * Bound to the main looper, so every posted start runs on the UI thread whichever thread posts
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Provides the option to disable animation for scanning indicator.
     * Default is <code>true</code>.
     */
    public boolean animationEnabled = true;

    /**
     * Built on the first draw from that canvas's size and kept for all later draws.
     */
    public RectF arcBounds = null;

    public InnerReticleView(@NonNull Context context) {
        this(context, null, 0);
    }

    public InnerReticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerReticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void scheduleAnimation() {
        if (!animator.isStarted()) {
            if (animationEnabled) {
                // Removing the previous pending runnable leaves at most one start queued.
                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                }
                pendingRunnable = this::startAnimation;
                // A zero delay still defers the start to a later pass of the main loop.
                handler.postDelayed(pendingRunnable, 0);
            }
        }
    }

    private void startAnimation() {
        // The conditions are checked again because animation may have been disabled or started
        // between posting and running.
        if (!animator.isStarted() && animationEnabled) {
            if (!animator.animatorSet.isRunning()) {
                animator.animatorSet.start();
            }
        }
    }

    @SuppressLint("CanvasSize")
    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (arcBounds == null) {
            // A square of side 2 × margin centered in the canvas.
            arcBounds = new RectF(canvas.getWidth() / 2f - margin,
                    canvas.getHeight() / 2f - margin,
                    canvas.getWidth() / 2f + margin,
                    canvas.getHeight() / 2f + margin);
        }
        // baseAngle rotates all four arcs together, up to 180° at full pulse; the fade value
        // spreads their starts apart and lengthens them. At fade 1 each sweeps 45° and they start
        // at baseAngle plus 67.5, 157.5, 247.5 and 337.5, so 90° apart; at fade 0 all start at
        // baseAngle with zero sweep.
        float baseAngle = 180f * animator.pulseProgress;
        float arcAngle = 360f * animator.fadeProgress;

        canvas.drawArc(arcBounds, baseAngle + 135f / 2f * animator.fadeProgress, arcAngle / 8f, false, reticlePaint);
        canvas.drawArc(arcBounds, baseAngle + 45f * 3.5f * animator.fadeProgress, arcAngle / 8f, false, reticlePaint);
        canvas.drawArc(arcBounds, baseAngle + 45f * 5.5f * animator.fadeProgress, arcAngle / 8f, false, reticlePaint);
        canvas.drawArc(arcBounds, baseAngle + 45f * 7.5f * animator.fadeProgress, arcAngle / 8f, false, reticlePaint);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;

        if (animationEnabled && !animator.isStarted()) {
            // Posted rather than called, so scheduling happens on the main thread.
            handler.post(this::scheduleAnimation);
        } else if (!this.animationEnabled) {
            animator.animatorSet.cancel();
            // These resets come after cancel(), so they take precedence over anything the end
            // listener writes if cancelling ends a running set. A later re-enable then starts with
            // a 2000 ms pulse delay and a 1400 ms fade, unlike the 400 ms delay and instant fade
            // set between completed rounds.
            animator.pulseProgress = 0f;
            animator.fadeProgress = 0f;
            animator.pulseAnimator.setStartDelay(2000L);
            animator.fadeAnimator.setDuration(1400L);
        }
    }

    public void setup(@ColorInt int color) {
        reticlePaint = new Paint();
        reticlePaint.setStyle(Paint.Style.STROKE);
        reticlePaint.setColor(color);
        // Alpha 127 of 255 draws the reticle at about half opacity.
        reticlePaint.setAlpha(127);
        reticlePaint.setStrokeWidth(7.0f);
        reticlePaint.setAntiAlias(true);

        Resources r = getContext().getResources();
        margin = r.getDimension(R.dimen.mb_inner_reticle_margin);

        animator = new ViewAnimationController(this);
        animator.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After each round the arcs are held fully spread at fade 1, and the next round
                // skips the fade and pulses after 400 ms.
                animator.fadeProgress = 1f;
                animator.pulseProgress = 0f;

                animator.pulseAnimator.setStartDelay(400L);
                animator.fadeAnimator.setDuration(0L);
                animator.fadeAnimator.setStartDelay(0L);
                handler.post(InnerReticleView.this::scheduleAnimation);
            }
        });
    }
}
