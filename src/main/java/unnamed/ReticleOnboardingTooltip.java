package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.microblink.blinkid.library.R;

/**
 * Tooltip that appears with a grow, slide and fade-in animation and hides itself once the
 * auto-hide timeout passes after each show.
 */
public class ReticleOnboardingTooltip
{
    public final CountDownTimer autoHideTimer;
    /**
     * Posts to the main looper, so visibility changes and animator starts run on the UI thread
     * whichever thread calls show or hide.
     */
    public final Handler        handler = new Handler(Looper.getMainLooper());

    /**
     * Used for a delayed show; cancelPendingShow removes it while it is still queued.
     */
    public Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Only this delayed path sets shown; calling show directly leaves it unchanged.
            shown = true;
            show();
        }
    };

    public boolean shown;

    public final View         tooltipView;
    public       AnimatorSet showAnimator;
    public       AnimatorSet hideAnimator;

    public ReticleOnboardingTooltip(final View tooltipView, final long autoHideTimeoutMillis)
    {
        this.tooltipView = tooltipView;

        // The tick interval equals the whole timeout and onTick is empty, so only onFinish does
        // any work.
        autoHideTimer = new CountDownTimer(autoHideTimeoutMillis, autoHideTimeoutMillis)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
            }

            @Override
            public void onFinish()
            {
                // The hide is posted to the main-looper handler whatever thread runs onFinish.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        hide();
                    }
                });
            }
        };
    }

    /**
     * Removes the pending delayed show of the tooltip, if there is one.
     */
    public void cancelPendingShow()
    {
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Hides the tooltip with animation.
     */
    public void hide()
    {
        // Built once, on the first hide, from the view's measured size at that moment; later size
        // changes do not reach it.
        if (hideAnimator == null)
        {
            AnimatorSet hideAnimator = createAnimator(true);
            hideAnimator.addListener(new TooltipHideListener(this));

            this.hideAnimator = hideAnimator;
        }

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Checked when the post runs, not at call time; a view that is already INVISIBLE
                // is not animated again.
                if (tooltipView.getVisibility() != View.INVISIBLE)
                {
                    hideAnimator.start();
                }
            }
        });
    }

    /**
     * Creates animation for given arguments.
     *
     * @param scaleRange         pair representing scale animation values - start value, end
     *                           value
     * @param xTranslationRange  pair representing translationX animation values - start value, end
     *                           value
     * @param yTranslationRange  pair representing translationY animation values - start value, end
     *                           value
     * @param alphaRange         pair representing alpha animation values - start value, end
     *                           value
     * @return animation set for given arguments
     */
    public final AnimatorSet createAnimatorSet(final Pair<Float, Float> scaleRange,
                                               final Pair<Float, Float> xTranslationRange,
                                               final Pair<Float, Float> yTranslationRange,
                                               final Pair<Float, Float> alphaRange)
    {
        // scaleX and scaleY share one range, so the view keeps its aspect ratio while scaling.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tooltipView,
                                                       "scaleX",
                                                       scaleRange.first,
                                                       scaleRange.second);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tooltipView,
                                                       "scaleY",
                                                       scaleRange.first,
                                                       scaleRange.second);
        ObjectAnimator xTranslate = ObjectAnimator.ofFloat(tooltipView,
                                                           "translationX",
                                                           xTranslationRange.first,
                                                           xTranslationRange.second);
        ObjectAnimator yTranslate = ObjectAnimator.ofFloat(tooltipView,
                                                           "translationY",
                                                           yTranslationRange.first,
                                                           yTranslationRange.second);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(tooltipView,
                                                      "alpha",
                                                      alphaRange.first,
                                                      alphaRange.second);

        AnimatorSet animatorSet = new AnimatorSet();
        // All five properties move at once for 200 ms with ease-in-out.
        animatorSet.playTogether(scaleX, scaleY, xTranslate, yTranslate, alpha);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(200L);

        return animatorSet;
    }

    /**
     * Creates one of {@link #showAnimator} or {@link #hideAnimator} animations based on hide
     * parameter.
     *
     * @param hide  true to create the hide animation, false to create the show animation
     * @return show or hide animation based on the {@code hide} parameter
     */
    public final AnimatorSet createAnimator(final boolean hide)
    {
        // Measured sizes are 0 before layout, which would give offsets of -margin horizontally and
        // 0 vertically.
        final int width = tooltipView.getMeasuredWidth();
        final int height = tooltipView.getMeasuredHeight();
        final int margin = (int) tooltipView.getContext()
                                            .getResources()
                                            .getDimension(R.dimen.mb_reticle_overlay_onboarding_tooltip_margin_end);

        // The tooltip moves between its place and an offset of half its width minus the end
        // margin horizontally, and half its height vertically
        final float proximalValue = (width / 2f) - margin;
        // Example: width 400, height 100, margin 24 gives proximalValue 176 and distalValue 50.
        final float distalValue = height / 2f;

        // Show and hide use mirrored ranges. Show goes from scale 0.2, offset (176, 50) and alpha
        // 0 to scale 1, offset 0 and alpha 1. Hide plays the same in reverse.
        if (!hide)
        {
            return createAnimatorSet(new Pair<Float, Float>(0.2f, 1f),
                                     new Pair<Float, Float>(proximalValue, 0f),
                                     new Pair<Float, Float>(distalValue, 0f),
                                     new Pair<Float, Float>(0f, 1f));
        }
        else
        {
            return createAnimatorSet(new Pair<Float, Float>(1f, 0.2f),
                                     new Pair<Float, Float>(0f, proximalValue),
                                     new Pair<Float, Float>(0f, distalValue),
                                     new Pair<Float, Float>(1f, 0f));
        }
    }

    /**
     * Shows the tooltip with animation and starts the auto hide timer.
     */
    public void show()
    {
        // Cancelling before starting restarts the countdown from the full timeout, so each show
        // extends how long the tooltip stays up.
        autoHideTimer.cancel();
        autoHideTimer.start();

        // Drops any queued delayed show so it cannot fire again after this explicit one.
        cancelPendingShow();

        if (showAnimator == null)
        {
            showAnimator = createAnimator(false);
        }

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // A show while the view is already VISIBLE only restarts the timer. Visibility is
                // set before the animator starts so the animation can be seen.
                if (tooltipView.getVisibility() != View.VISIBLE)
                {
                    tooltipView.setVisibility(View.VISIBLE);
                    showAnimator.start();
                }
            }
        });
    }
}
