/*
 * Shows a campaign message as a floating window over the foreground activity, styled from the
 * campaign's JSON data and config values, and lets the user tap it, press its buttons, or drag and
 * fling it away. The InAppMessage constructor fills public setting fields from defaults, then
 * config, then the campaign data. showOrUpdate finds the current activity, and updateView builds a
 * MessageLayout, adds it to that activity's WindowManager and removes any layout left on a
 * previous activity. MessageLayout builds the title, body and button views, and its
 * SwipeTouchHandler moves the window under the finger, samples velocity and on release runs a tap,
 * animates a swipe off screen, or animates back to center. MessageAction bundles what a tap, swipe
 * or button does: tracking, dismissal, hiding and opening a link.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.R;
import com.melvalor.android.internal.Config;
import com.melvalor.android.internal.Constants;
import com.melvalor.android.internal.util.NetworkingUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the settings for one campaign message and the layout currently showing it. Size, padding
 * and threshold fields are converted to pixels in the MessageLayout constructor, so later changes
 * to them reach only layouts built afterwards, while fields such as position, animDurationMs,
 * tapThresholdMs and swipeTimeThresholdMs are read live during touches and animations.
 */
public class InAppMessage {

    public static final String TAG = "InAppMessage";

    /**
     * Bounded list of drag samples in which entry i pairs an event time with the cumulative drag
     * distance at that time. onTouch appends on each move, and once the arrays are full it shifts
     * every entry left by one, dropping the oldest. evaluateSwipe turns the samples into a
     * velocity by dividing the change in cumulative distance over the lookback window by the
     * elapsed time.
     */
    public static class VelocityTracker {

        /**
         * Parallel arrays of equal capacity; only indices below length are valid, and older values
         * beyond it are left in place but ignored.
         */
        public long[] timesMs;
        public float[] xTotalDeltas;
        public float[] yTotalDeltas;
        /**
         * Count of valid samples; reset sets it to 1, and evaluateSwipe reads index length - 1, so
         * it must not drop to 0.
         */
        public int length;
        /**
         * Width of the window of recent samples used for velocity, in milliseconds.
         */
        public int lookbackMs;

        /**
         * Last velocities computed by evaluateSwipe, in pixels per second, or 0 when fewer than
         * two distinct sample times exist.
         */
        public float xVelComputed;
        public float yVelComputed;

        /**
         * Non-positive arguments fall back to defaults: (0, 0, -5) gives 20 sample slots and a 100
         * ms lookback. The closing reset call leaves one zero-delta sample at eventTimeMs so
         * length starts at 1.
         */
        public VelocityTracker(long eventTimeMs, int maxSamples, int lookbackIntervalMs) {
            if (maxSamples <= 0) maxSamples = 20;
            this.lookbackMs = lookbackIntervalMs > 0 ? lookbackIntervalMs : 100;

            timesMs = new long[maxSamples];
            xTotalDeltas = new float[maxSamples];
            yTotalDeltas = new float[maxSamples];
            xVelComputed = 0f;
            yVelComputed = 0f;

            reset(eventTimeMs);
        }

        /**
         * Starts a new gesture by keeping the arrays and overwriting only slot 0 with the given
         * time and zero deltas. onTouch calls this with the down time on ACTION_DOWN and with 0
         * after a gesture ends.
         */
        public final void reset(long eventTimeMs) {
            timesMs[0] = eventTimeMs;
            xTotalDeltas[0] = 0f;
            yTotalDeltas[0] = 0f;
            length = 1;
        }
    }

    /** Button that reports its measured width as too small when its text is ellipsized. */
    public static class EllipsizingButton extends Button {

        public EllipsizingButton(Context context) {
            super(context);
        }

        /**
         * After the normal measurement, checks every laid-out line and, on the first one cut short
         * with an ellipsis, ORs MEASURED_STATE_TOO_SMALL into the measured width so a parent such
         * as LinearLayout can see that the child wanted more room. The height and its state are
         * passed through unchanged. Before the first layout, getLayout returns null and no flag is
         * set.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Layout layout = getLayout();
            if (layout != null) {
                for (int line = 0; line < layout.getLineCount(); line++) {
                    if (layout.getEllipsisCount(line) > 0) {
                        setMeasuredDimension(getMeasuredWidthAndState() | MEASURED_STATE_TOO_SMALL,
                                getMeasuredHeightAndState());
                        return;
                    }
                }
            }
        }
    }

    /** TextView that reports its measured width as too small when its text is ellipsized. */
    public static class EllipsizingTextView extends TextView {

        public EllipsizingTextView(Context context) {
            super(context);
        }

        /**
         * Same ellipsis check as EllipsizingButton.onMeasure, used for the title and body text.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Layout layout = getLayout();
            if (layout != null) {
                for (int line = 0; line < layout.getLineCount(); line++) {
                    if (layout.getEllipsisCount(line) > 0) {
                        setMeasuredDimension(getMeasuredWidthAndState() | MEASURED_STATE_TOO_SMALL,
                                getMeasuredHeightAndState());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Root view of the floating window. It holds a single contentLayout child, inset by the
     * margins, that carries the background, text, buttons and touch handler. Its enabled flag
     * gates all touches: onInterceptTouchEvent swallows events while it is disabled, which the
     * code uses during position animations, after removal starts, and when a drag loses its hold.
     * Being an inner class, it reads the outer message's settings directly.
     */
    public class MessageLayout extends FrameLayout {

        @NonNull
        public final LinearLayout contentLayout;
        @NonNull
        public final WindowManager windowManager;
        /**
         * At most one window-position animation at a time; recenter and evaluateSwipe cancel the
         * previous one before starting a new one.
         */
        @Nullable
        public ValueAnimator positionAnimator;
        /**
         * Set once removal begins, by animateOut or by a swipe. It makes animateOut run only once
         * and keeps recenter from re-enabling touches; the shown code sets it only to true.
         */
        public boolean removingOnAnimationEnd;
        /**
         * Link waiting for the fade-out to finish. The animateOut end listener opens and clears
         * it; performActions opens it at once and clears it when the view is not being removed.
         */
        @Nullable
        public String urlToOpenOnAnimationEnd;
        /**
         * Weak so the layout does not keep the activity alive. It is used to find the decor view
         * for the view tag and by updateView to tell whether this layout belongs to a given
         * activity.
         */
        @NonNull
        public final WeakReference<Activity> weakParentActivity;

        //Cached display metrics
        @NonNull
        public final DisplayMetrics displayMetrics;
        /**
         * Starts empty and is filled in onAttachedToWindow when useDisplayFrame is set, because
         * the visible frame needs an attached window.
         */
        @NonNull
        public final Rect displayFrame;
        /**
         * Filled in the constructor and again on attach when useDisplaySize is set; a zero
         * component means the size is unknown, which computeExitThresholds and the ACTION_DOWN
         * check both handle.
         */
        @NonNull
        public final Point displaySize;

        //Cached interaction settings
        public final int swipeAxisLockThresholdPx;
        /**
         * Converted from dp once in the constructor, like the other two thresholds.
         */
        public final int swipeKeepHoldThresholdPx;
        /**
         * Also converted with dpToPx, so the configured value is treated as dp per second: the
         * default 500 at density 2 gives 1000 px/s, compared against the pixel velocities from
         * VelocityTracker.
         */
        public final int swipeVelocityThresholdPx;

        /**
         * One configured reaction to a tap, swipe or button press. With no keys set it hides the
         * message and tracks dismissal, with no link and no tracked action. As an inner class of
         * MessageLayout, each action acts on the layout that created it.
         */
        public class MessageAction {

            /** The string prepended to log output produced by using the instance.
             Typically something like "Action [message-tap]: " */
            public final String logPrefix;

            /**
             * Controls whether performActions animates the layout out and asks uiManager to
             * dismiss the message.
             */
            public boolean actionHide = true;
            /**
             * Read from the "trackDismissal" key; when true, performActions starts a
             * CampaignDismissTask.
             */
            public boolean actionDismiss = true;
            @Nullable
            public String actionLink = null;
            @Nullable
            public String actionTrack = null;

            /**
             * Each key overrides its default only when JsonUtil2 returns a non-null value, so an
             * empty spec yields the default hide-and-dismiss action, and a spec holding only
             * "link" still hides and dismisses. actionName only feeds the log prefix.
             */
            public MessageAction(final JsonObject actionSpec, final String actionName){
                this.logPrefix = "Action [" + actionName + "]: ";
                Boolean hide = JsonUtil2.getBoolean(actionSpec, "hide");
                if (hide != null) {
                    this.actionHide = hide;
                }
                Boolean trackDismissal = JsonUtil2.getBoolean(actionSpec, "trackDismissal");
                if (trackDismissal != null) {
                    this.actionDismiss = trackDismissal;
                }
                String link = JsonUtil2.getString(actionSpec, "link");
                if (link != null) {
                    this.actionLink = link;
                }
                String trackAction = JsonUtil2.getString(actionSpec, "trackAction");
                if (trackAction != null) {
                    this.actionTrack = trackAction;
                }
            }

            /**
             * Runs the action's steps in a fixed order. The link is stored as the pending URL
             * before hiding, so that when the hide starts a fade-out, the animateOut end listener
             * opens the link after the view is gone. When the view is not attached, or hiding did
             * not start a removal, the final block opens the link at once and clears it. After a
             * swipe the layout has already been removed, so animateOut returns early and the link
             * opens immediately.
             */
            public static void performActions(final MessageAction action) {
                SafetyUtil.assertMainThread();
                Logger6.log(3000, TAG, null, action.logPrefix, "Performing");
                // A present link also starts a ClickthroughTask through
                // SafetyUtil.runInBackground, before any hiding.
                if(ColorUtil.isNotEmpty(action.actionLink)){
                    final InAppMessage message = action.getMessageLayout().getOuterMessage();
                    SafetyUtil.runInBackground(new ClickthroughTask((DefaultGlobalContext) message.globalContext,
                            message.messageSpec));
                }
                if (action.actionDismiss) {
                    final InAppMessage message = action.getMessageLayout().getOuterMessage();
                    SafetyUtil.runInBackground(new CampaignDismissTask((DefaultGlobalContext) message.globalContext,
                            message.messageSpec));
                }
                // Set even when hiding is off; the final block then opens and clears it right
                // away.
                action.getMessageLayout().urlToOpenOnAnimationEnd = action.actionLink;
                if (action.actionHide) {
                    action.getMessageLayout().animateOut();
                    final InAppMessage outerMessage = action.getMessageLayout().getOuterMessage();
                    SafetyUtil.assertMainThread();
                    // Dismisses through uiManager only while this message is still the current
                    // one, so an old layout cannot dismiss a newer message.
                    if (outerMessage.uiManager.inAppMessage == outerMessage) {
                        outerMessage.uiManager.dismissInAppMessage();
                    }
                }
                if (ColorUtil.isNotEmpty(action.actionTrack)) {
                    ((DefaultGlobalContext) action.getMessageLayout().getOuterMessage().globalContext)
                            .internalTrackAction(action.actionTrack);
                }
                // Opens now when the layout is detached or not being removed; otherwise animateOut
                // has taken charge of the link and opens it when the fade ends.
                if (ColorUtil.isNotEmpty(action.actionLink) && (action.getMessageLayout().getParent() == null || !action.getMessageLayout().removingOnAnimationEnd)) {
                    NetworkingUtil.openUrl(action.getMessageLayout().getContext(), action.actionLink);
                    action.getMessageLayout().urlToOpenOnAnimationEnd = null;
                }
            }

            /**
             * Lets the static performActions reach the layout that owns the action.
             */
            private MessageLayout getMessageLayout() {
                return MessageLayout.this;
            }
        }

        /**
         * Touch listener on contentLayout that follows one active pointer, moves the window by
         * changing its WindowManager.LayoutParams x and y, fades it with distance and records
         * velocity samples. On up or cancel it chooses between running the tap action, animating a
         * swipe off screen, and recentering. Per-gesture fields are cleared on ACTION_DOWN and
         * again in the finally block of up and cancel.
         */
        public class SwipeTouchHandler implements OnTouchListener {

            @NonNull
            public VelocityTracker velocityTracker;
            /**
             * INVALID_POINTER_ID means no gesture is in progress; moves are then ignored and an up
             * is handled as a cancel.
             */
            public int activePointerId = MotionEvent.INVALID_POINTER_ID;
            /**
             * Pointer position at the start of the gesture, shifted when the active pointer
             * changes so the drag total carries on without a jump.
             */
            public float startX = 0f;
            public float startY = 0f;
            /**
             * Cumulative drag in pixels since ACTION_DOWN, without the axis-lock adjustment; these
             * raw totals are also what the velocity samples store.
             */
            public float totalDX = 0f;
            public float totalDY = 0f;
            /**
             * Zero until an axis locks, then the signed lock threshold for that axis; it is
             * subtracted from the drag so the window does not jump by the threshold when the lock
             * engages.
             */
            public float axisLockOffsetX;
            public float axisLockOffsetY;
            /**
             * Window offsets beyond which the content is off screen, recomputed by
             * computeExitThresholds; an empty rect means the display size is unknown.
             */
            public Rect exitThresholds = new Rect();
            /**
             * Last sampled pointer position and event time; evaluateSwipe uses lastTimeMs to
             * measure the pause between the last move and the release.
             */
            public float lastX = 0f;
            public float lastY = 0f;
            public long lastTimeMs = 0L;

            /**
             * Null when the message has buttons, in which case a quick tap on the body triggers
             * nothing.
             */
            @Nullable
            public final MessageAction tapAction;
            /**
             * Unmodifiable map from "swipeLeft", "swipeRight", "swipeUp" and "swipeDown" to
             * actions. A direction with no entry cannot be dragged along or flung.
             */
            @NonNull
            public final Map<String, MessageAction> swipeDirectionActionMap;

            /**
             * addTapDismissIfNoAction is true only when the message has no buttons. With buttons,
             * any "tap" spec is logged and ignored; without them, a missing spec becomes an empty
             * object, which gives the default hide-and-dismiss action. Only the four fixed swipe
             * keys are read.
             */
            public SwipeTouchHandler(final JsonObject swipeSettings, final boolean addTapDismissIfNoAction) {
                JsonObject tapSpec = null;
                if (swipeSettings != null) {
                    tapSpec = JsonUtil2.getObject(swipeSettings, "tap");
                }
                if (!addTapDismissIfNoAction) {
                    if (tapSpec != null) {
                        Logger6.log(4000, TAG, null, "Ignoring defined tap action: ", tapSpec.toString());
                    }
                    tapAction = null;
                } else {
                    if (tapSpec == null) {
                        tapSpec = new JsonObject();
                        Logger6.log(4000, TAG, null, "No tap action defined, will use default tap action");
                    }
                    tapAction = new MessageAction(tapSpec, "message-tap");
                }
                Map<String, MessageAction> m = new HashMap<>();
                if (swipeSettings != null) {
                    for(String swipeDirection : new String[]{"swipeLeft", "swipeRight", "swipeUp", "swipeDown"}) {
                        JsonObject swipeAction = JsonUtil2.getObject(swipeSettings, swipeDirection);
                        if (swipeAction != null) {
                            m.put(swipeDirection, new MessageAction(swipeAction, swipeDirection));
                        }
                    }
                }
                //Convert to immutable map
                swipeDirectionActionMap = Collections.unmodifiableMap(m);
                Logger6.log(4000, TAG, null, "Swipe directions: ", m.keySet().toString());
                // The tracker starts at time 0; ACTION_DOWN resets it with the real down time.
                // Non-positive velMaxSamples or velLookbackIntervalMs fall back to the tracker's
                // own defaults.
                velocityTracker = new VelocityTracker(0, velMaxSamples, velLookbackIntervalMs);
            }

            /**
             * Animates the window offset from its current value to 0 over swipeResetAnimDurationMs
             * by scaling both coordinates by a value running from 1 to 0. For a start of (120,
             * -40), a value of 0.25 places the window at (30, -10). Touches are disabled during
             * the animation and re-enabled at its end unless removal has started; a window already
             * at (0, 0) only has touches re-enabled.
             */
            public final void recenter(@NonNull final WindowManager.LayoutParams lp) {
                final int startXPos = lp.x;
                final int startYPos = lp.y;
                if (startXPos == 0 && startYPos == 0) {
                    //Already centered
                    if (!removingOnAnimationEnd)
                        setEnabled(true);
                    return;
                }
                Logger6.log(3000, TAG, null, "View recenter");
                // Stops any running position animation so only one animator writes the layout
                // params.
                if (positionAnimator != null) {
                    positionAnimator.cancel();
                }
                setEnabled(false);
                positionAnimator = ValueAnimator.ofFloat(1f, 0f);
                positionAnimator.setDuration(swipeResetAnimDurationMs);
                positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        try {
                            // Reads the view's current params on every frame instead of the lp
                            // argument.
                            final WindowManager.LayoutParams lp = (WindowManager.LayoutParams)getLayoutParams();
                            lp.x = (int)(startXPos * (float)animation.getAnimatedValue());
                            lp.y = (int)(startYPos * (float)animation.getAnimatedValue());
                            windowManager.updateViewLayout(MessageLayout.this, lp);
                            // While the window returns to center, the fade is recomputed from the
                            // offset, so alpha climbs back toward 1.
                            if (!removingOnAnimationEnd)
                                updateFadeForPosition(lp);
                        } catch (final Exception e) {
                            Logger6.log(2000, TAG, null, "Unable to recenter, couldn't update window position");
                            animation.cancel();
                        }
                    }
                });
                positionAnimator.addListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(@NonNull Animator animation) { }
                    @Override public void onAnimationEnd(@NonNull Animator animation) {
                        if (!removingOnAnimationEnd)
                            setEnabled(true);
                    }
                    @Override public void onAnimationCancel(@NonNull Animator animation) { }
                    @Override public void onAnimationRepeat(@NonNull Animator animation) { }
                });
                positionAnimator.start();
            }

            /** Returns true if swipe animation was started, false if recentering should be performed instead */
            public final boolean evaluateSwipe(final long timeSinceLastPositionUpdate, @NonNull final WindowManager.LayoutParams lp) {
                final int startXPos = lp.x;
                // With bottom gravity, lp.y grows upward, so it is negated to make positive values
                // mean downward on screen for every position.
                final int startYPos = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -lp.y : lp.y;

                final VelocityTracker vt = velocityTracker;
                final long[] times = vt.timesMs;
                final int last = vt.length - 1;
                final long endTime = times[last];

                //Compute velocity
                if (vt.length >= 2 && times[0] != endTime) {
                    int startLast = last - 1;
                    while (startLast >= 0 && endTime - times[startLast] <= vt.lookbackMs) {
                        startLast--;
                    }
                    if (times[startLast + 1] != endTime) {
                        startLast++;
                    }
                    final float duration = (float)(endTime - times[startLast]) / 1000f;
                    vt.xVelComputed = (vt.xTotalDeltas[last] - vt.xTotalDeltas[startLast]) / duration;
                    vt.yVelComputed = (vt.yTotalDeltas[last] - vt.yTotalDeltas[startLast]) / duration;
                } else {
                    vt.xVelComputed = 0f;
                    vt.yVelComputed = 0f;
                }

                float velX = vt.xVelComputed;
                float velY = vt.yVelComputed;
                Logger6.log(4000, TAG, null, "View drag release, evaluating for swipe, ",
                    "timeSincePositionUpdate: ", Long.toString(timeSinceLastPositionUpdate),
                    " X: ", Float.toString(startXPos),
                    " Y: ", Float.toString(startYPos),
                    " velX: ", Float.toString(velX),
                    " velY: ", Float.toString(velY));

                computeExitThresholds();
                // Unknown display size leaves the rect empty; returning false makes the caller
                // recenter.
                if (exitThresholds.isEmpty())
                    return false;

                // After an axis lock, the other axis's velocity is ignored so a locked horizontal
                // drag cannot fling vertically.
                if (axisLockOffsetX != 0) {
                    velY = 0;
                } else if (axisLockOffsetY != 0) {
                    velX = 0;
                }

                // An axis can fling only when the velocity's sign points toward a direction that
                // has an action: a negative velX needs "swipeLeft", a positive one "swipeRight".
                final boolean hasXTrack =
                    (velX < 0f && swipeDirectionActionMap.get("swipeLeft") != null) ||
                    (velX > 0f && swipeDirectionActionMap.get("swipeRight") != null);
                final boolean hasYTrack =
                    (velY < 0f && swipeDirectionActionMap.get("swipeUp") != null) ||
                    (velY > 0f && swipeDirectionActionMap.get("swipeDown") != null);

                final float absVelX = Math.abs(velX);
                final float absVelY = Math.abs(velY);

                // Either axis qualifies when it has a matching action and its speed reaches
                // swipeVelocityThresholdPx; otherwise the method returns false and the caller
                // recenters.
                if ((hasXTrack & absVelX >= swipeVelocityThresholdPx) |
                    (hasYTrack & absVelY >= swipeVelocityThresholdPx)) {
                    // A finger that paused longer than swipeTimeThresholdMs before release is
                    // treated as a placed drop, not a fling, even though the stored velocity is
                    // high.
                    if (timeSinceLastPositionUpdate > swipeTimeThresholdMs) {
                        Logger6.log(EmulatorDetector.isEmulator() ? 2000 : 3000,
                            TAG, null,
                            "Will recenter instead of swipe animation, ms between last movement and 'release' : ",
                            Long.toString(timeSinceLastPositionUpdate),
                            " ms. If using an emulator, try physically clicking & releasing the mouse/trackpad.");
                        return false;
                    }
                    Logger6.log(3000, TAG, null, "View swipe");

                    // Distance from the current offset to the exit edge in the direction of
                    // motion, clamped at 0 when the window is already past it.
                    final float xDeltaTarget = Math.max(0,
                        velX >= 0 ? (exitThresholds.right - startXPos) : (startXPos - exitThresholds.left));
                    final float yDeltaTarget = Math.max(0,
                        velY >= 0 ? (exitThresholds.bottom - startYPos) : (startYPos - exitThresholds.top));

                    // Time to reach each exit edge at the release speed; an axis with no action or
                    // no speed gets Float.MAX_VALUE so the other axis wins. On a tie, the X
                    // direction is chosen.
                    final float xTime = absVelX == 0 || !hasXTrack ? Float.MAX_VALUE : xDeltaTarget / absVelX;
                    final float yTime = absVelY == 0 || !hasYTrack ? Float.MAX_VALUE : yDeltaTarget / absVelY;

                    final float duration;
                    final String swipeDirection;

                    // Example: startX 50, right exit 600 and velX 1100 give xDeltaTarget 550 and
                    // xTime 0.5 s; with no Y action, yTime is MAX, so the direction is
                    // "swipeRight" with duration 0.5 s.
                    if (xTime <= yTime) {
                        duration = xTime;
                        swipeDirection = velX < 0 ? "swipeLeft" : "swipeRight";
                    } else {
                        duration = yTime;
                        swipeDirection = velY < 0 ? "swipeUp" : "swipeDown";
                    }

                    // The window keeps travelling at the release velocity for the chosen duration
                    // on every axis that has an action, so a diagonal fling moves on both axes
                    // while only one direction's action runs. In the example above, xTarget is
                    // 1100 * 0.5 = 550.
                    final float xTarget = hasXTrack ? velX * duration : 0f;
                    final float yTarget = hasYTrack ? velY * duration : 0f;

                    final float startAlpha = contentLayout.getAlpha();
                    // The real duration is capped at animDurationMs: 0.5 s against the default 300
                    // ms gives a 300 ms animation that still covers the full 550 px.
                    final float targetDurationMs = Math.min(duration * 1000f, animDurationMs);

                    // Set before the animation starts so recenter and fade updates stop treating
                    // the window as returning.
                    removingOnAnimationEnd = true;

                    if (positionAnimator != null) {
                        positionAnimator.cancel();
                    }
                    setEnabled(false);
                    positionAnimator = ValueAnimator.ofFloat(0f, 1f);
                    positionAnimator.setDuration((long) targetDurationMs);
                    positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            try {
                                final float multiplier = (float) animation.getAnimatedValue();
                                final WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
                                lp.x = (int) (startXPos + (xTarget * multiplier));
                                final int yValue = (int) (startYPos + (yTarget * multiplier));
                                // Converts the screen-down y back to the bottom-gravity convention
                                // before writing it.
                                lp.y = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -yValue : yValue;
                                windowManager.updateViewLayout(MessageLayout.this, lp);
                                // Alpha falls linearly from its value at release to 0 as the
                                // animation progresses.
                                contentLayout.setAlpha(startAlpha * (1f - multiplier));
                            } catch (final Exception e) {
                                Logger6.log(2000, TAG, null, "Unable to animate swipe, couldn't update window position");
                                animation.cancel();
                            }
                        }
                    });
                    positionAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) { }
                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            // The window is removed at once, and the message is dismissed through
                            // uiManager before the direction's action runs. That action's hide
                            // step then finds removal already flagged, and any link opens
                            // immediately because the view has no parent.
                            Logger6.log(4000, TAG, null, "Swiped ", swipeDirection);
                            removeFromWindow(MessageLayout.this, false);
                            SafetyUtil.assertMainThread();
                            if (uiManager.inAppMessage == InAppMessage.this) {
                                InAppMessage.this.uiManager.dismissInAppMessage();
                            }
                            final MessageAction action = swipeDirectionActionMap.get(swipeDirection);
                            if (action != null) {
                                MessageAction.performActions(action);
                            }
                        }
                        @Override public void onAnimationCancel(@NonNull Animator animation) { }
                        @Override public void onAnimationRepeat(@NonNull Animator animation) { }
                    });
                    positionAnimator.start();
                    return true;
                }

                return false;
            }

            /**
             * In raw mode, reads the pointer's screen coordinates through the private native
             * pointer and the hidden native method looked up in the outer constructor, choosing a
             * long or int pointer from the field's type. Screen coordinates do not shift when the
             * window moves under the finger. Any failure switches usePrivateRawCoords off for the
             * whole message, so later calls and the ACTION_MOVE branch use the view-relative
             * getX/getY path instead.
             */
            public final void recordPosition(@NonNull MotionEvent ev, final int pointerIndex) {
                lastTimeMs = ev.getEventTime();
                if (usePrivateRawCoords) {
                    try {
                        if (fieldNativePtr.getType() == long.class){
                            final long ptr = fieldNativePtr.getLong(ev);
                            lastX = (float)methodNativeGetRawAxisValue.invoke(null, ptr, MotionEvent.AXIS_X, pointerIndex, historyPos);
                            lastY = (float)methodNativeGetRawAxisValue.invoke(null, ptr, MotionEvent.AXIS_Y, pointerIndex, historyPos);
                        } else {
                            final int ptr = fieldNativePtr.getInt(ev);
                            lastX = (float)methodNativeGetRawAxisValue.invoke(null, ptr, MotionEvent.AXIS_X, pointerIndex, historyPos);
                            lastY = (float)methodNativeGetRawAxisValue.invoke(null, ptr, MotionEvent.AXIS_Y, pointerIndex, historyPos);
                        }
                        return;
                    } catch (final Exception e) {
                        usePrivateRawCoords = false;
                        Logger6.log(4000, TAG, e, "Unable to get private raw coords, falling back to public relative coords");
                    }
                }
                lastX = ev.getX(pointerIndex);
                lastY = ev.getY(pointerIndex);
            }

            /**
             * Alpha is the smaller of two per-axis fades, each 1 minus the offset divided by the
             * exit threshold on that side, clamped at 0. With a right threshold of 600 and x =
             * 150, fadeX is 0.75; x = -150 against left -600 also gives 0.75; y = 0 gives 1, so
             * alpha is 0.75.
             */
            public final void updateFadeForPosition(@NonNull final WindowManager.LayoutParams lp) {
                computeExitThresholds();
                if (exitThresholds.isEmpty())
                    return;

                final int x = lp.x;
                // Same bottom-gravity flip as evaluateSwipe, so a downward drag is compared
                // against the bottom threshold.
                final int y = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -lp.y : lp.y;
                final float fadeX = x > 0
                        ? Math.max(0, 1 - ((float)x / exitThresholds.right))
                        : x < 0
                            ? Math.max(0, 1 - ((float)x / exitThresholds.left))
                            : 1;
                final float fadeY = y > 0
                        ? Math.max(0, 1 - ((float)y / exitThresholds.bottom))
                        : y < 0
                            ? Math.max(0, 1 - ((float)y / exitThresholds.top))
                            : 1;
                contentLayout.setAlpha(Math.min(fadeX, fadeY));
            }

            /**
             * For each axis, uses the smaller of the visible frame and the display size, ignoring
             * unknown zero values; when both are unknown on an axis, the rect is set empty. The
             * horizontally centered window leaves the screen once its offset passes half the
             * screen width plus half the content width: a 1080 px screen and 1000 px content give
             * ±1040.
             */
            public final void computeExitThresholds() {
                final int swipeHorizontalExit = Math.min(
                    displayFrame.width() > 0 ? displayFrame.width() : Integer.MAX_VALUE,
                    displaySize.x > 0 ? displaySize.x : Integer.MAX_VALUE);
                final int swipeVerticalExit = Math.min(
                    displayFrame.height() > 0 ? displayFrame.height() : Integer.MAX_VALUE,
                    displaySize.y > 0 ? displaySize.y : Integer.MAX_VALUE);
                if (swipeHorizontalExit == Integer.MAX_VALUE || swipeVerticalExit == Integer.MAX_VALUE) {
                    exitThresholds.set(0, 0, 0, 0);
                    return;
                }

                final int centerMin = (swipeHorizontalExit + contentLayout.getWidth()) / 2;

                exitThresholds.right = centerMin;
                exitThresholds.left = -exitThresholds.right;

                // A top window can rise only by its own content height before leaving and can fall
                // the full screen height; bottom is the mirror image, and any other position is
                // centered and uses half of screen plus content height each way.
                if ("top".equals(position)) {
                    exitThresholds.top = -contentLayout.getHeight();
                    exitThresholds.bottom = swipeVerticalExit;
                } else if ("bottom".equals(position)) {
                    exitThresholds.top = -swipeVerticalExit;
                    exitThresholds.bottom = contentLayout.getHeight();
                } else {
                    exitThresholds.bottom = (swipeVerticalExit + contentLayout.getHeight()) / 2;
                    exitThresholds.top = -exitThresholds.bottom;
                }
            }

            /**
             * Every branch returns true, so this listener consumes each event it receives and
             * contentLayout's own handling is skipped.
             */
            @Override
            public boolean onTouch(View targetView, @NonNull MotionEvent ev) {
                switch (ev.getActionMasked()) {
                    // Starts a gesture only when the display frame or size is known and the window
                    // flags can be updated; otherwise activePointerId stays invalid, so later
                    // moves are ignored and the up is treated as a cancel.
                    case MotionEvent.ACTION_DOWN: {
                        Logger6.log(3000, TAG, null, "onTouch down");
                        activePointerId = MotionEvent.INVALID_POINTER_ID;
                        startX = 0f;
                        startY = 0f;
                        totalDX = 0f;
                        totalDY = 0f;
                        axisLockOffsetX = 0f;
                        axisLockOffsetY = 0f;
                        lastX = 0f;
                        lastY = 0f;
                        lastTimeMs = 0L;

                        //For dragging outside of window
                        if (displayFrame.isEmpty() && (displaySize.x == 0 || displaySize.y == 0)) {
                            Logger6.log(2000, TAG, null, "Unable to move/drag window, couldn't determine display frame/size");
                            return true;
                        }
                        try {
                            final WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
                            // FLAG_LAYOUT_NO_LIMITS lets the window be placed partly outside the
                            // screen while it is dragged.
                            lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                            windowManager.updateViewLayout(MessageLayout.this, lp);
                        } catch (final Exception e) {
                            Logger6.log(2000, TAG, e, "Unable to move/drag window, couldn't update window flags");
                            return true;
                        }

                        final int activePointerIndex = ev.getActionIndex();
                        activePointerId = ev.getPointerId(activePointerIndex);
                        recordPosition(ev, activePointerIndex);
                        startX = lastX;
                        startY = lastY;

                        // The first sample sits at the down time with zero deltas, so velocity is
                        // measured from the touch start.
                        velocityTracker.reset(ev.getEventTime());
                        return true;
                    }

                    // Lifting a non-active pointer changes nothing. When the active one lifts, the
                    // other pointer of the first two takes over, and the start point is shifted so
                    // the drag total stays continuous. Example: start 100 and last 180 give a
                    // total of 80; if the new pointer is at 400, startX becomes 320, so its next
                    // position still yields 80.
                    case MotionEvent.ACTION_POINTER_UP: {
                        final int pointerIndex = ev.getActionIndex();
                        final int pointerId = ev.getPointerId(pointerIndex);
                        if (pointerId != activePointerId)
                            return true;

                        recordPosition(ev, pointerIndex);
                        //Save position before shifting startX/Y
                        final float oldTotalDX = lastX - startX;
                        final float oldTotalDY = lastY - startY;

                        final int indexOfLastPointerToLift = pointerIndex == 0 ? 1 : 0;
                        activePointerId = ev.getPointerId(indexOfLastPointerToLift);

                        recordPosition(ev, indexOfLastPointerToLift);
                        //Shift startX/Y to continue from old total
                        startX = lastX - oldTotalDX;
                        startY = lastY - oldTotalDY;
                        return true;
                    }

                    // Moves the window with the active pointer, applies axis locking and the
                    // keep-hold limit, updates the fade, then appends a velocity sample.
                    case MotionEvent.ACTION_MOVE: {
                        if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                            Logger6.log(4000, TAG, null, "Ignoring unexpected move while active pointer invalid");
                            return true;
                        }

                        final int pointerIndex = ev.findPointerIndex(activePointerId);
                        if (pointerIndex < 0) {
                            Logger6.log(2000, TAG, null, "Unable to move/drag window, couldn't find pointer index");
                            return true;
                        }

                        recordPosition(ev, pointerIndex);

                        // Raw screen coordinates give the total directly. View-relative
                        // coordinates move with the window, so each event's offset from the start
                        // is added to the running total instead.
                        if (usePrivateRawCoords) {
                            totalDX = lastX - startX;
                            totalDY = lastY - startY;
                        } else {
                            totalDX += lastX - startX;
                            totalDY += lastY - startY;
                        }

                        float adjustedTotalDX = totalDX;
                        float adjustedTotalDY = totalDY;

                        // After a lock, the other axis is pinned at 0 and the lock amount is
                        // subtracted so movement starts from the lock point.
                        if (axisLockOffsetX != 0) {
                            adjustedTotalDX -= axisLockOffsetX;
                            adjustedTotalDY = 0;
                        } else if (axisLockOffsetY != 0) {
                            adjustedTotalDX = 0;
                            adjustedTotalDY -= axisLockOffsetY;
                        }

                        final float absTotalDX = Math.abs(totalDX);
                        final float absTotalDY = Math.abs(totalDY);

                        boolean hasXTrack =
                                (adjustedTotalDX < 0f && swipeDirectionActionMap.get("swipeLeft") != null) ||
                                        (adjustedTotalDX > 0f && swipeDirectionActionMap.get("swipeRight") != null);
                        boolean hasYTrack =
                                (adjustedTotalDY < 0f && swipeDirectionActionMap.get("swipeUp") != null) ||
                                        (adjustedTotalDY > 0f && swipeDirectionActionMap.get("swipeDown") != null);

                        //Lock onto one axis once past the threshold, X is checked first
                        if (swipeAxisLockThresholdPx > 0 && axisLockOffsetX == 0 && axisLockOffsetY == 0) {
                            if (hasXTrack && absTotalDX >= swipeAxisLockThresholdPx && (!hasYTrack || (absTotalDX >= absTotalDY))) {
                                axisLockOffsetX = Math.copySign(swipeAxisLockThresholdPx, adjustedTotalDX);
                                adjustedTotalDX -= axisLockOffsetX;
                                hasYTrack = false;
                            } else {
                                if (hasYTrack & absTotalDY >= swipeAxisLockThresholdPx) {
                                    axisLockOffsetY = Math.copySign(swipeAxisLockThresholdPx, adjustedTotalDY);
                                    adjustedTotalDY -= axisLockOffsetY;
                                } else {
                                    hasYTrack = false;
                                }
                                hasXTrack = false;
                            }
                        }

                        // When the finger strays more than the keep-hold distance outside the
                        // content on an axis that is not tracked, the layout is disabled. The
                        // parent then intercepts the rest of the gesture, so this listener
                        // receives ACTION_CANCEL and recenters.
                        if (swipeKeepHoldThresholdPx > 0) {
                            final float x = ev.getX(pointerIndex);
                            final float y = ev.getY(pointerIndex);
                            if (!hasXTrack && (x < 0 - swipeKeepHoldThresholdPx || x > contentLayout.getWidth() + swipeKeepHoldThresholdPx)) {
                                Logger6.log(4000, TAG, null, "Swipe lost hold");
                                setEnabled(false);
                                return true;
                            } else if (!hasYTrack && (y < 0 - swipeKeepHoldThresholdPx || y > contentLayout.getHeight() + swipeKeepHoldThresholdPx)) {
                                Logger6.log(4000, TAG, null, "Swipe lost hold");
                                setEnabled(false);
                                return true;
                            }
                        }

                        try {
                            final WindowManager.LayoutParams lp = (WindowManager.LayoutParams)getLayoutParams();
                            // Axes without tracking are pinned at 0; Y is negated back for bottom
                            // gravity. A failed update is only logged, and sampling continues.
                            lp.x = !hasXTrack ? 0 : (int)adjustedTotalDX;
                            lp.y = !hasYTrack ? 0 : (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -(int)adjustedTotalDY : (int)adjustedTotalDY;
                            windowManager.updateViewLayout(MessageLayout.this, lp);
                            updateFadeForPosition(lp);
                        } catch (final Exception e) {
                            Logger6.log(2000, TAG, null, "Unable to move/drag window, couldn't update window position");
                        }

                        final VelocityTracker vt = velocityTracker;
                        final long timeMs = ev.getEventTime();
                        // When the arrays are full, every sample shifts left by one to drop the
                        // oldest before the new one is appended at index length.
                        if (vt.length == vt.timesMs.length) {
                            System.arraycopy(vt.timesMs, 1, vt.timesMs, 0, vt.length - 1);
                            System.arraycopy(vt.xTotalDeltas, 1, vt.xTotalDeltas, 0, vt.length - 1);
                            System.arraycopy(vt.yTotalDeltas, 1, vt.yTotalDeltas, 0, vt.length - 1);
                            vt.length--;
                        }
                        vt.timesMs[vt.length] = timeMs;
                        vt.xTotalDeltas[vt.length] = totalDX;
                        vt.yTotalDeltas[vt.length] = totalDY;
                        vt.length++;

                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        //Fallthrough
                    }

                    // ACTION_UP falls through to here; the flag separates a real release from a
                    // cancel.
                    case MotionEvent.ACTION_CANCEL: {
                        boolean didTouchEndWhileDown = ev.getActionMasked() == MotionEvent.ACTION_UP;
                        //Without a processed ACTION_DOWN, treat as cancel
                        if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                            Logger6.log(4000, TAG, null,
                                    "Unexpected ", didTouchEndWhileDown ? "up" : "cancel",
                                    " while active pointer invalid, processing as cancel");
                            didTouchEndWhileDown = false;
                        }
                        Logger6.log(3000, TAG, null, "onTouch ", didTouchEndWhileDown ? "up" : "cancel");

                        // A tap requires a touch no longer than tapThresholdMs from down to
                        // release, so the flag below is true for short touches.
                        final long duration = ev.getEventTime() - ev.getDownTime();
                        boolean touchExceededTapThreshold = duration <= tapThresholdMs;

                        try {
                            final WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();
                            boolean wasTap = false;
                            // A tap also needs a tap action and an undragged window at (0, 0);
                            // because nothing moves before an axis locks, small jitters still
                            // count as taps.
                            if (didTouchEndWhileDown && tapAction != null && touchExceededTapThreshold && lp.x == 0 && lp.y == 0) {
                                wasTap = true;
                                MessageAction.performActions(tapAction);
                            }
                            // A cancel, a tap, or a release that does not start a swipe all end in
                            // recenter, which also re-enables touches for a window already at
                            // center.
                            if (!didTouchEndWhileDown || wasTap || !evaluateSwipe(ev.getEventTime() - lastTimeMs, lp)) {
                                recenter(lp);
                            }
                        } catch (final Exception e) {
                            Logger6.log(2000, TAG, e, "Unable to recenter/swipe");
                            MessageLayout.dismiss(MessageLayout.this);
                            SafetyUtil.assertMainThread();
                            if (uiManager.inAppMessage == InAppMessage.this) {
                                InAppMessage.this.uiManager.dismissInAppMessage();
                            }
                        }
                        //Make sure cleanup occurs regardless of successful dismiss
                        finally {
                            activePointerId = MotionEvent.INVALID_POINTER_ID;
                            startX = 0f;
                            startY = 0f;
                            totalDX = 0f;
                            totalDY = 0f;
                            axisLockOffsetX = 0f;
                            axisLockOffsetY = 0f;
                            lastX = 0f;
                            lastY = 0f;
                            lastTimeMs = 0L;

                            velocityTracker.reset(0L);
                        }
                        return true;
                    }
                }

                return true;
            }

        }

        /**
         * Builds the view tree from the outer settings and campaign data. All dp values are
         * converted with the metrics read here. Title and body are added only when their text is
         * non-empty; buttons go into a horizontal row that is added only when at least one button
         * has text. The touch handler gets a tap action only when that row is absent. The layout
         * starts disabled and at startingAlpha, and onAttachedToWindow fades it in.
         */
        public MessageLayout(@NonNull final Context context, @NonNull final WindowManager wm,
                      final float startingAlpha, @NonNull final Activity attachableActivity)
                throws SafetyUtil.LoggedException {

            super(context);

            windowManager = wm;
            weakParentActivity = new WeakReference<>(attachableActivity);
            displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            displayFrame = new Rect(0, 0, 0, 0);
            displaySize = new Point(0, 0);

            // The display frame needs an attached window, so only the size is read here.
            if (useDisplaySize) {
                wm.getDefaultDisplay().getSize(displaySize);
            }

            // Each conversion truncates, so 10 dp at density 2.625 becomes 26 px.
            int heightMinPx = dpToPx(displayMetrics, heightMin);
            int widthMinPx = dpToPx(displayMetrics, widthMin);
            int marginHPx = dpToPx(displayMetrics, marginHorizontal);
            int marginVPx = dpToPx(displayMetrics, marginVertical);
            int paddingHPx = dpToPx(displayMetrics, paddingHorizontal);
            int paddingVPx = dpToPx(displayMetrics, paddingVertical);
            int buttonsHeightMinPx = dpToPx(displayMetrics, buttonsHeightMin);
            int buttonsWidthMinPx = dpToPx(displayMetrics, buttonsWidthMin);
            int buttonsMarginPx = dpToPx(displayMetrics, buttonsSpacing);
            swipeAxisLockThresholdPx = dpToPx(displayMetrics, swipeAxisLockThreshold);
            swipeKeepHoldThresholdPx = dpToPx(displayMetrics, swipeKeepHoldThreshold);
            swipeVelocityThresholdPx = dpToPx(displayMetrics, swipeVelocityThreshold);

            //Create LinearLayout used to hold all views (e.g. text, buttons) with border/background
            contentLayout = new LinearLayout(context);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setGravity(Gravity.CENTER);
            //Set background with color, corner radius, and border color/width
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(backgroundColor);
            gd.setCornerRadius(dpToPx(displayMetrics, cornerRadius));
            gd.setStroke(dpToPx(displayMetrics, borderWidth), borderColor);
            contentLayout.setBackground(gd);
            contentLayout.setMinimumWidth(widthMinPx);
            contentLayout.setMinimumHeight(heightMinPx);
            contentLayout.setPadding(paddingHPx, paddingVPx, paddingHPx, paddingVPx);
            // Margins on the FrameLayout child leave transparent space between the window edge and
            // the rounded background.
            final LayoutParams contentLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentLayoutParams.setMargins(marginHPx, marginVPx, marginHPx, marginVPx);
            addView(contentLayout, contentLayoutParams);

            final JsonObject messageData = messageSpec.data;
            //TextView for text/title
            JsonObject titleSpec = JsonUtil2.getObject(messageData, "title");
            if (titleSpec != null) {
                final TextView titleText = new EllipsizingTextView(context);

                // Title gets one line and body two, both defaulting to the "small" text style.
                applyTextStyle(titleText, titleSpec, 1, "small");
                // Bold is applied after applyTextStyle because that method resets the typeface to
                // the default.
                titleText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                if (ColorUtil.isNotEmpty(titleText.getText())) {
                    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentLayout.addView(titleText, lp);
                }
            }

            //TextView for body
            JsonObject bodySpec = JsonUtil2.getObject(messageData, "body");
            if (bodySpec != null) {
                final TextView bodyText = new EllipsizingTextView(context);
                applyTextStyle(bodyText, bodySpec, 2, "small");
                if (ColorUtil.isNotEmpty(bodyText.getText())) {
                    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentLayout.addView(bodyText, lp);
                }
            }

            EllipsizingButton lastButton = null;
            LinearLayout buttonsLayout = null;

            //LinearLayout for button views and button view params
            JsonObject buttonsSpec = JsonUtil2.getObject(messageData, "buttonMap");
            if (buttonsSpec != null) {
                buttonsLayout = new LinearLayout(context);
                buttonsLayout.setMeasureWithLargestChildEnabled(buttonsWidthStrict);
                buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
                buttonsLayout.setGravity(Gravity.CENTER);
                //Add each button from buttonMap
                for (int buttonIndex = 0; buttonIndex < buttonsSpec.length(); buttonIndex++) {
                    String buttonKey = Integer.toString(buttonIndex);
                    JsonObject buttonSpec = JsonUtil2.getObject(buttonsSpec, buttonKey);
                    if (buttonSpec == null)
                        break;
                    String buttonLogPrefix = "Button [" + buttonKey + "]: ";
                    EllipsizingButton b = new EllipsizingButton(getContext());
                    applyTextStyle(b, buttonSpec, 1, "small");
                    // A button without text is logged and skipped, and it does not count toward
                    // the spacing.
                    if (!ColorUtil.isNotEmpty(b.getText())) {
                        Logger6.log(2000, TAG, null, buttonLogPrefix, "Missing text");
                        b = null;
                    } else {
                        gd = new GradientDrawable();
                        // Button defaults: transparent background, black border of width 0, 10 dp
                        // corner radius and horizontal padding, no vertical padding.
                        float cornerRadius = dpToPx(displayMetrics, 10f);
                        int hPadding = dpToPx(displayMetrics, 10f);
                        int vPadding = 0;
                        int bgColor = 0x00000000;
                        int borderColor = 0xFF000000;
                        int borderWidth = 0;
                        String jsonColor = JsonUtil2.getString(buttonSpec, "backgroundColor");
                        if (jsonColor != null) {
                            Integer customColor = ColorUtil.parseColor(jsonColor);
                            if (customColor != null) {
                                bgColor = customColor;
                            }
                        }
                        Double jsonNum = JsonUtil2.getDouble(buttonSpec, "cornerRadius");
                        if (jsonNum != null) {
                            cornerRadius = dpToPx(displayMetrics, jsonNum.floatValue());
                        }
                        jsonColor = JsonUtil2.getString(buttonSpec, "borderColor");
                        if (jsonColor != null) {
                            Integer customColor = ColorUtil.parseColor(jsonColor);
                            if (customColor != null) {
                                borderColor = customColor;
                            }
                        }
                        jsonNum = JsonUtil2.getDouble(buttonSpec, "borderWidth");
                        if (jsonNum != null) {
                            // Unlike the other sizes, the border width is truncated to whole dp
                            // before conversion, so 1.5 becomes 1 dp.
                            borderWidth = dpToPx(displayMetrics, jsonNum.intValue());
                        }
                        jsonNum = JsonUtil2.getDouble(buttonSpec, "paddingHorizontal");
                        if (jsonNum != null) {
                            hPadding = dpToPx(displayMetrics, jsonNum.floatValue());
                        }
                        jsonNum = JsonUtil2.getDouble(buttonSpec, "paddingVertical");
                        if (jsonNum != null) {
                            vPadding = dpToPx(displayMetrics, jsonNum.floatValue());
                        }
                        gd.setColor(bgColor);
                        gd.setCornerRadius(cornerRadius);
                        gd.setStroke(borderWidth, borderColor);
                        b.setBackground(gd);
                        b.setPadding(hPadding, vPadding, hPadding, vPadding);
                        //All buttons do something, create default action for those missing it
                        JsonObject buttonActionSpec = JsonUtil2.getObject(buttonSpec, "tap");
                        if (buttonActionSpec == null) {
                            buttonActionSpec = new JsonObject();
                            Logger6.log(4000, TAG, null, "No button action defined, will use default tap action");
                        }
                        final MessageAction action = new MessageAction(buttonActionSpec, "button" + buttonKey + "-tap");
                        b.setOnClickListener(new ButtonClickListener2(MessageLayout.this, action));
                    }
                    if (b != null) {
                        // Both the TextView minimum and the View minimum are set, because a Button
                        // measures with each.
                        b.setMinHeight(buttonsHeightMinPx);
                        b.setMinimumHeight(buttonsHeightMinPx);
                        b.setMinWidth(buttonsWidthMinPx);
                        b.setMinimumWidth(buttonsWidthMinPx);
                        final LinearLayout.LayoutParams buttonViewLayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // In strict mode, width 0 with weight 1 splits the row evenly, and
                        // measure-with-largest-child sizes each share like the widest button;
                        // otherwise buttons wrap their text and share any leftover space.
                        buttonViewLayoutParams.weight = 1;
                        if (buttonsWidthStrict) {
                            buttonViewLayoutParams.width = 0;
                        }
                        if (lastButton != null) {
                            //Separate new button from previous with margin
                            buttonViewLayoutParams.leftMargin = buttonsMarginPx;
                        }
                        buttonsLayout.addView(b, buttonViewLayoutParams);
                        lastButton = b;
                    }
                }
                // When no button survived, buttonsLayout is set back to null, which also enables
                // the body tap action below.
                if (lastButton != null) {
                    //Add buttons layout, with a top margin equal to the vertical padding if other views precede it
                    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        buttonsWidthStrict ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (contentLayout.getChildCount() > 0) {
                        lp.topMargin = paddingVPx;
                    }
                    contentLayout.addView(buttonsLayout, lp);
                } else {
                    buttonsLayout = null;
                }
            }

            final JsonObject interactionMapSpec = JsonUtil2.getObject(messageData, "interactionMap");
            // Passing buttonsLayout == null gives the content a default tap action only when no
            // buttons exist.
            contentLayout.setOnTouchListener(new SwipeTouchHandler(interactionMapSpec, buttonsLayout == null));
            if (useDisplaySize) {
                contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(
                    MessageLayout.this, InAppMessage.this, windowManager));
            }
            // Touches stay swallowed by the interceptor until the layout is enabled again.
            setEnabled(false);
            contentLayout.setAlpha(startingAlpha);
        }

        /**
         * Resets max lines, end ellipsis, typeface and caps first so each view starts from the
         * same baseline. A "textStyle" of small, medium or large, in any case, picks a platform
         * text appearance whose size is applied; any other name, or a size not given in sp, is
         * logged and the size is left unchanged. Text color defaults to white, and alignment
         * defaults to centered.
         */
        public final void applyTextStyle(@NonNull final TextView textView, final @NonNull JsonObject textSpec,
                                    final int maxLines, @Nullable final String defaultStyle) {
            //Initialize max lines, ellipsis style, typeface, ALL CAPS
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setAllCaps(false);

            //Parse text style, use default if not set
            String textStyleName = JsonUtil2.getString(textSpec, "textStyle");
            if (null == textStyleName) {
                textStyleName = defaultStyle;
            }

            Float textSize = null;
            // A successful size read breaks out of the labeled block, which skips the "Style not
            // obtainable" log line reached by every other path.
            FINISH: {
                Context context = textView.getContext();
                String normalizedStyleName = textStyleName.toLowerCase(Constants.LOCALE_POSIX);
                int style;
                switch (normalizedStyleName) {
                    case "small": {
                        style = android.R.style.TextAppearance_Small;
                        break;
                    }
                    case "medium": {
                        style = android.R.style.TextAppearance_Medium;
                        break;
                    }
                    case "large": {
                        style = android.R.style.TextAppearance_Large;
                        break;
                    }
                    default: {
                        style = 0;
                    }
                }
                if (style != 0) {
                    TypedArray typedArray = null;
                    try {
                        // The finally block recycles the array on every path, including the break
                        // out of the block.
                        typedArray = context.obtainStyledAttributes(style, new int[]{android.R.attr.textSize});
                        if (typedArray.length() != 0) {
                            String size = typedArray.getString(0);
                            // Only values ending in "sp" with at least one character before it are
                            // accepted: "14.0sp" becomes 14.0, which setTextSize treats as sp.
                            if (null != size && size.length() >= 3 && size.endsWith("sp")) {
                                textSize = Float.parseFloat(size.substring(0, size.length() - 2));
                                break FINISH;
                            }
                        }
                    } catch (final Exception e) {
                        //Suppress and log below
                    } finally {
                        if (typedArray != null) {
                            typedArray.recycle();
                        }
                    }
                }
                Logger6.log(2000, TAG, null, "Style not obtainable: ", normalizedStyleName);
            }
            if (textSize != null) {
                textView.setTextSize(textSize);
            }

            //Parse text color, use default if not set
            final String jsonColor = JsonUtil2.getString(textSpec, "textColor");
            final Integer textColor = jsonColor != null ? ColorUtil.parseColor(jsonColor) : null;
            if (textColor != null) {
                textView.setTextColor(textColor);
            } else {
                textView.setTextColor(0xFFFFFFFF);
            }

            //Parse text alignment, use default if not set/invalid/unsupported
            final String upperAlignment = JsonUtil2.getString(textSpec, "textAlignment");
            // Aligned values are combined with vertical centering; an unknown value is logged and
            // falls back to center.
            int gravity = Gravity.CENTER;
            if (upperAlignment != null) {
                switch (upperAlignment.toLowerCase(Constants.LOCALE_POSIX)) {
                    case "start" : {
                        gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                        break;
                    }
                    case "end" : {
                        gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                        break;
                    }
                    case "center" : {
                        gravity = Gravity.CENTER;
                        break;
                    }
                    case "left" : {
                        gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        break;
                    }
                    case "right" : {
                        gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                        break;
                    }
                    default: {
                        //Log only
                        Logger6.log(2000, TAG, null, "Gravity/Alignment not supported: ",
                                upperAlignment.toLowerCase(Constants.LOCALE_POSIX));
                        gravity = Gravity.CENTER;
                    }
                }
            }
            textView.setGravity(gravity);

            //Apply text
            String text = JsonUtil2.getString(textSpec, "text");
            // With no "text" key the view keeps empty text, and the constructor then leaves that
            // view out.
            if (text != null) {
                textView.setText(text);
            }
        }

        /**
         * Refreshes the display size and visible frame now that the view has a window, then fades
         * the content to full alpha over the remaining share of animDurationMs: a starting alpha
         * of 0.4 with 300 ms gives 180 ms, so a layout that carries alpha over from a previous
         * activity continues the fade.
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            Logger6.log(4000, TAG, null, "View attached");
            if (useDisplaySize) {
                this.windowManager.getDefaultDisplay().getSize(displaySize);
            }
            if (useDisplayFrame) {
                getWindowVisibleDisplayFrame(displayFrame);
            }
            float startingAlpha = contentLayout.getAlpha();
            float durationMs = (1f - (startingAlpha / 1f)) * (float)animDurationMs;
            contentLayout.animate()
                    .setListener(new InAppMessageAnimatorListener(this))
                    .setDuration((long) durationMs)
                    .alpha(1f);
        }

        /**
         * While disabled, every event is intercepted before it reaches the buttons or the
         * content's touch handler; children that already had a gesture receive ACTION_CANCEL.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!isEnabled())
                return true;

            return false;
        }

        /**
         * Also consumes events while disabled so they do not reach windows behind.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!isEnabled()) return true;
            return super.onTouchEvent(event);
        }

        /** Animate the view out, then remove it from the window. */
        public final void animateOut() {
            // Runs only once per layout. A detached layout is flagged and returns without a fade
            // or removal.
            if (removingOnAnimationEnd)
                return;
            removingOnAnimationEnd = true;

            contentLayout.animate().cancel();
            if (getParent() == null) {
                return;
            }

            Logger6.log(4000, TAG, null, "View animating out");
            float startingAlpha = contentLayout.getAlpha();
            // Duration scales with the current alpha: alpha 0.5 with 300 ms gives 150 ms, so a
            // half-faded message leaves faster.
            float durationMs = (startingAlpha / 1f) * (float)animDurationMs;
            //Ensure touch events can't impact behavior after dismiss requested
            setEnabled(false);
            contentLayout.animate()
                    .setListener(new Animator.AnimatorListener() {
                        @Override public void onAnimationStart(@NonNull Animator animation) { }
                        @Override public void onAnimationEnd(@NonNull Animator animation) {
                            // Removal happens only when the fade ends, and a pending link opens
                            // after that.
                            MessageLayout.removeFromWindow(MessageLayout.this, false);
                            if (urlToOpenOnAnimationEnd != null) {
                                NetworkingUtil.openUrl(getContext(), urlToOpenOnAnimationEnd);
                                urlToOpenOnAnimationEnd = null;
                            }
                        }
                        @Override public void onAnimationCancel(@NonNull Animator animation) { }
                        @Override public void onAnimationRepeat(@NonNull Animator animation) { }
                    })
                    .setDuration((long)(durationMs))
                    .alpha(0f);
        }

        /**
         * Animate the given message view out and then remove it from its window.
         *
         * @param messageView The message view to dismiss.
         */
        public static void dismiss(final MessageLayout messageView) {
            messageView.animateOut();
        }

        /**
         * Attach the given view to its window manager.
         *
         * @param mv The message view to attach.
         */
        public static void addToWindow(final MessageLayout mv) {
            // Full-width, content-height application window. FLAG_NOT_FOCUSABLE keeps key input
            // with the activity, FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the
            // activity, and the transparent format lets margins and rounded corners show through.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
            layoutParams.setTitle("MelvalorInAppMessage");
            //Center keeps the default gravity, anything other than bottom is placed at the top
            switch (mv.getOuterMessage().position) {
                case "center":
                    break;
                case "bottom":
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    break;
                default:
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    break;
            }
            Logger6.log(3000, TAG, null, "Adding view");
            // The activity may already be collected; then the view is still added, but no tag is
            // stored.
            final Activity weakActivity = mv.weakParentActivity.get();
            try {
                mv.windowManager.addView(mv, layoutParams);
                if (weakActivity != null) {
                    //Ensure view is accessible later
                    final View decorView = getDecorView2(weakActivity);
                    if (decorView != null) {
                        // Stores the layout on the activity's decor view under a fixed tag id;
                        // removeFromWindow clears it.
                        decorView.setTag(R.id.melvalor_in_app_message, mv);
                    }
                }
            } catch (final Exception e) {
                // Failures are reported, not thrown, so the caller continues with a layout that
                // may not be attached.
                SafetyUtil.reportError(2000, "Unable to add view to windowManager, parentActivity: "
                        + (weakActivity != null ? weakActivity.toString() : null), e, false);
            }
        }

        /**
         * Animate out, or immediately detach, the given view from its window manager.
         *
         * @param mv The message view to detach.
         * @param animatePositionUpdate True to animate the view out, false to remove it immediately.
         */
        public static void removeFromWindow(final MessageLayout mv, final boolean animatePositionUpdate) {
            // The immediate path cancels both the position and the fade animations before removing
            // synchronously, so no animation callback touches a removed view. If removal throws,
            // the view is hidden with GONE instead.
            if (animatePositionUpdate) {
                mv.animateOut();
            } else {
                if (mv.positionAnimator != null) {
                    mv.positionAnimator.cancel();
                }
                mv.contentLayout.animate().cancel();
                if (mv.getParent() == null) {
                    return;
                }
                Logger6.log(3000, TAG, null, "Removing view");
                final Activity weakActivity = mv.weakParentActivity.get();
                try {
                    mv.windowManager.removeViewImmediate(mv);
                    if (weakActivity != null) {
                        //Remove reference to view
                        final View decorView = getDecorView2(weakActivity);
                        if (decorView != null) {
                            decorView.setTag(R.id.melvalor_in_app_message, null);
                        }
                    }
                } catch (final Exception e) {
                    SafetyUtil.reportError(1000, "Unable to remove view from windowManager, parentActivity: "
                            + (weakActivity != null ? weakActivity.toString() : null), e, false);
                    mv.setVisibility(GONE);
                }
            }
        }

        /**
         * Lets static helpers and MessageAction reach the owning message's settings and managers.
         */
        final InAppMessage getOuterMessage() {
            return InAppMessage.this;
        }
    }

    /**
     * Sample capacity and lookback window for each SwipeTouchHandler's VelocityTracker, read from
     * the "velMaxSamples" and "velLookbackInterval" config keys, the latter in seconds.
     */
    public int velMaxSamples;
    public int velLookbackIntervalMs;
    /** The duration in milliseconds of an animation. */
    public long animDurationMs;
    /** The position of the message view: "top", "bottom" or "center". */
    public String position;
    /** The minimum height in dp of the message view. */
    public int heightMin;
    /** The minimum width of the message view. */
    public int widthMin;
    /** The horizontal margin of the message view. */
    public int marginHorizontal;
    /** The vertical margin of the message view. */
    public int marginVertical;
    /** The horizontal padding of the message view. */
    public int paddingHorizontal;
    /** The vertical padding of the message view. */
    public int paddingVertical;
    /** The background color of the view. */
    public int backgroundColor;
    /** The corner radius of the view. */
    public float cornerRadius;
    /** The border width of the view. */
    public int borderWidth;
    /** The border color of the view. */
    public int borderColor;

    /** The maximum touch duration in milliseconds for a touch to be evaluated as a tap. */
    public long tapThresholdMs;
    /** The minimum height of buttons. */
    public int buttonsHeightMin;
    /** The minimum width of buttons. */
    public int buttonsWidthMin;
    /** The margin between buttons. */
    public int buttonsSpacing;
    /** Whether or not the width of all buttons will always be the same. */
    public boolean buttonsWidthStrict;
    /** The horizontal/vertical distance that a touch must drag before locking onto an axis. */
    public int swipeAxisLockThreshold;
    /** The distance that a touch may drag outside view bounds, on an axis without a swipe action,
     before the hold on the view ends. */
    public int swipeKeepHoldThreshold;
    /** The maximum time in milliseconds between the last movement and release for a swipe animation to be made. */
    public long swipeTimeThresholdMs;
    /** The velocity that a swipe must reach when released for a swipe animation to occur. */
    public int swipeVelocityThreshold;
    /** The duration in milliseconds of the recenter animation. */
    public long swipeResetAnimDurationMs;

    /** The campaign instance to show. */
    @NonNull
    public final Campaign.InAppCampaign messageSpec;

    /**
     * Layout currently showing this message; updateView replaces it when the foreground activity
     * changes.
     */
    @Nullable
    public MessageLayout baseLayout;
    /** Whether the impression event has been tracked for the in-app-message. */
    public boolean trackedImpression;

    //Convenience references
    @Nullable
    public Context appContext = ConfigManager.getAppContext();
    /**
     * Cast to DefaultGlobalContext by MessageAction when starting tasks and tracking actions.
     */
    @NonNull
    public GlobalContext globalContext;
    @NonNull
    public MelvalorUiManager uiManager;

    /**
     * When true, a layout for a new activity starts at the alpha the old one had reached instead
     * of at 0.
     */
    public boolean animAcrossActivities;
    /**
     * Enables raw screen coordinates through the reflective members below; switched off
     * permanently for this message when the lookup or any later read fails.
     */
    public boolean usePrivateRawCoords;
    /**
     * Gate whether the visible display frame and display size are read; disabled values stay empty
     * or zero, which computeExitThresholds treats as unknown.
     */
    public boolean useDisplayFrame;
    public boolean useDisplaySize;

    /**
     * Set only by the constructor and only in raw mode; historyPos holds the value of
     * MotionEvent's HISTORY_CURRENT constant so reads return the current sample, not a historical
     * one.
     */
    public Method methodNativeGetRawAxisValue;
    public int historyPos;
    public Field fieldNativePtr;

    /**
     * Configure in-app-message based on configuration and specification.
     *
     * @param spec The campaign that the in-app-message is from, non-null.
     */
    public InAppMessage(@NonNull final Campaign.InAppCampaign spec) {
        // Settings are filled in three passes where later ones win: hard-coded defaults, then
        // config values, then the campaign data. Durations in config and data are given in seconds
        // and multiplied by 1000, so an "animDuration" of 0.25 becomes 250 ms. The reflective
        // lookup for raw coordinates runs last.
        Config configuration = ConfigManager.getConfig();
        globalContext = ConfigManager.getGlobalContext();
        uiManager = ConfigManager.getUiManager();
        messageSpec = spec;
        velMaxSamples = 20;
        velLookbackIntervalMs = 100;

        animDurationMs= 300;
        position = "top";
        heightMin = 44;
        widthMin = 44;
        marginHorizontal = 10;
        marginVertical = 10;
        paddingHorizontal = 10;
        paddingVertical = 10;
        backgroundColor = 0xFF000000;
        cornerRadius = 0f;
        borderWidth = 0;
        borderColor = 0xFFFFFFFF;

        buttonsHeightMin = 36;
        buttonsWidthMin = 108;
        buttonsSpacing = 10;
        buttonsWidthStrict = true;
        swipeAxisLockThreshold = 10;
        swipeKeepHoldThreshold = 20;
        swipeTimeThresholdMs = 100;
        swipeVelocityThreshold = 500;
        swipeResetAnimDurationMs = 300;
        tapThresholdMs = 300;

        animAcrossActivities = true;
        usePrivateRawCoords = true;
        useDisplayFrame = true;
        useDisplaySize = true;

        final JsonObject data = messageSpec.data;

        Double swipeTapThreshold = configuration.getDouble("tapThreshold");
        if (swipeTapThreshold != null) {
            // A "tapThreshold" of 0.2 becomes 200 ms; the cast truncates any fraction of a
            // millisecond.
            tapThresholdMs = (long)(swipeTapThreshold * 1000);
        }
        Boolean boolVal = (Boolean) configuration.getValue(Boolean.class, "uiAnimAcrossActivities", true);
        if (boolVal != null) {
            animAcrossActivities = boolVal;
        }
        boolVal = (Boolean) configuration.getValue(Boolean.class, "uiUseRawCoords", true);
        if (boolVal != null) {
            usePrivateRawCoords = boolVal;
        }
        boolVal = (Boolean) configuration.getValue(Boolean.class, "uiUseDisplayFrame", true);
        if (boolVal != null) {
            useDisplayFrame = boolVal;
        }
        boolVal = (Boolean) configuration.getValue(Boolean.class, "uiUseDisplaySize", true);
        if (boolVal != null) {
            useDisplaySize = boolVal;
        }
        Integer intVal = configuration.getInt("velMaxSamples");
        if (intVal != null) {
            velMaxSamples = intVal;
        }
        Double numVal = configuration.getDouble("velLookbackInterval");
        if (numVal != null) {
            velLookbackIntervalMs = (int)(numVal * 1000);
        }
        Double animMs = JsonUtil2.getDouble(data, "animDuration");
        if (animMs != null) {
            animDurationMs = (long)(animMs * 1000);
        }
        // Only top, bottom or center in any case is accepted; any other value leaves the default
        // "top".
        String jsonStr = JsonUtil2.getString(data, "position");
        if (jsonStr != null) {
            String pos = jsonStr.toLowerCase(Constants.LOCALE_POSIX);
            switch (pos) {
                case "top": case "bottom": case "center": {
                    position = pos;
                    break;
                }
            }
        }
        intVal = JsonUtil2.getInteger(data, "heightMin");
        if (intVal != null) {
            heightMin = intVal;
        }
        intVal = JsonUtil2.getInteger(data, "widthMin");
        if (intVal != null) {
            widthMin = intVal;
        }
        intVal = JsonUtil2.getInteger(data, "marginHorizontal");
        if (intVal != null) {
            marginHorizontal = intVal;
        }
        intVal = JsonUtil2.getInteger(data, "marginVertical");
        if (intVal != null) {
            marginVertical = intVal;
        }
        intVal = JsonUtil2.getInteger(data, "paddingHorizontal");
        if (intVal != null) {
            paddingHorizontal = intVal;
        }
        intVal = JsonUtil2.getInteger(data, "paddingVertical");
        if (intVal != null) {
            paddingVertical = intVal;
        }
        jsonStr = JsonUtil2.getString(data, "backgroundColor");
        if (jsonStr != null) {
            Integer customColor = ColorUtil.parseColor(jsonStr);
            if (customColor != null) {
                backgroundColor = customColor;
            }
        }
        // Stored in dp as a float and converted when the layout is built.
        numVal = JsonUtil2.getDouble(data, "cornerRadius");
        if (numVal != null) {
            cornerRadius = numVal.floatValue();
        }
        intVal = JsonUtil2.getInteger(data, "borderWidth");
        if (intVal != null) {
            borderWidth = intVal;
        }
        jsonStr = JsonUtil2.getString(data, "borderColor");
        if (jsonStr != null) {
            Integer customColor = ColorUtil.parseColor(jsonStr);
            if (customColor != null) {
                borderColor = customColor;
            }
        }

        // JSON keys here use the "swipes" prefix, such as "swipesVelocityThreshold", while the
        // fields use "swipe".
        JsonObject interactionSettings = JsonUtil2.getObject(data, "interactionSettings");
        if (interactionSettings != null) {
            intVal = JsonUtil2.getInteger(interactionSettings, "buttonsHeightMin");
            if (intVal != null) {
                buttonsHeightMin = intVal;
            }
            intVal = JsonUtil2.getInteger(interactionSettings, "buttonsWidthMin");
            if (intVal != null) {
                buttonsWidthMin = intVal;
            }
            intVal = JsonUtil2.getInteger(interactionSettings, "buttonsSpacing");
            if (intVal != null) {
                buttonsSpacing = intVal;
            }
            boolVal = JsonUtil2.getBoolean(interactionSettings, "buttonsWidthStrict");
            if (boolVal != null) {
                buttonsWidthStrict = boolVal;
            }
            intVal = JsonUtil2.getInteger(interactionSettings, "swipesAxisLockThreshold");
            if (intVal != null) {
                swipeAxisLockThreshold = intVal;
            }
            intVal = JsonUtil2.getInteger(interactionSettings, "swipesKeepHoldThreshold");
            if (intVal != null) {
                swipeKeepHoldThreshold = intVal;
            }
            numVal = JsonUtil2.getDouble(interactionSettings, "swipesTimeThreshold");
            if (numVal != null) {
                swipeTimeThresholdMs = (long)(numVal * 1000);
            }
            intVal = JsonUtil2.getInteger(interactionSettings, "swipesVelocityThreshold");
            if (intVal != null) {
                swipeVelocityThreshold = intVal;
            }
            numVal = JsonUtil2.getDouble(interactionSettings, "swipesResetAnimDuration");
            if (numVal != null) {
                swipeResetAnimDurationMs = (long)(numVal * 1000);
            }
        }

        // Looks up the private native pointer field, the history constant and the hidden native
        // axis reader, first with a long pointer parameter and then with an int one. A return type
        // other than float, or any other failure, turns raw coordinates off for this message and
        // logs the fallback to view-relative coordinates.
        if (usePrivateRawCoords) {
            try {
                fieldNativePtr = MotionEvent.class.getDeclaredField("mNativePtr");
                fieldNativePtr.setAccessible(true);

                final Field fieldHistoryCurrent = MotionEvent.class.getDeclaredField("HISTORY_CURRENT");
                fieldHistoryCurrent.setAccessible(true);
                historyPos = fieldHistoryCurrent.getInt(null);

                try {
                    //Native pointer passed as long
                    methodNativeGetRawAxisValue = MotionEvent.class.getDeclaredMethod("nativeGetRawAxisValue",
                        Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                } catch (final NoSuchMethodException e) {
                    //Native pointer passed as int
                    methodNativeGetRawAxisValue = MotionEvent.class.getDeclaredMethod("nativeGetRawAxisValue",
                            Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                }
                if (methodNativeGetRawAxisValue.getReturnType() != Float.TYPE)
                    throw new RuntimeException("Expected float class but found: " + methodNativeGetRawAxisValue.getReturnType());
                methodNativeGetRawAxisValue.setAccessible(true);
            } catch (final Exception e) {
                usePrivateRawCoords = false;
                Logger6.log(4000, TAG, e, "Unable to access private raw coords, falling back to public relative coords");
            }
        }
    }

    /**
     * The result is truncated toward zero, so 10 dp at density 2.625, which is 26.25 px, returns
     * 26.
     */
    public static int dpToPx(@NonNull final DisplayMetrics dm, final float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /** Get the decor view for the given Activity, if it exists. */
    @Nullable
    public static View getDecorView2(@NonNull final Activity activity) {
        return activity.getWindow() == null ? null : activity.getWindow().getDecorView();
    }

    /**
     * Show this in-app-message or update it's screen to the current foreground activity.
     * Checks for Activity validity within so no need to check externally.
     * This should only be called on the main looper thread.
     *
     */
    @MainThread
    public void showOrUpdate() {
        SafetyUtil.assertMainThread();
        // Without an application context, nothing is shown and nothing is logged.
        if (appContext == null) return;

        final Activity runningActivity = ActivityTracker.getCurrentActivity();
        if (runningActivity == null) {
            Logger6.log(4000, TAG, null, "Unable to show/update view, no running activity yet");
            return;
        }

        final View viewForActivity = getDecorView2(runningActivity);
        if (viewForActivity == null) {
            final String errString = "Unable to show/update view, no view for Activity: " + runningActivity.toString();
            SafetyUtil.reportError(2000, errString, null, false);
            return;
        }

        // When the decor view is not attached yet, the update waits for its next attach. The
        // listener removes itself on attach or detach so it runs at most once, and on attach it
        // updates only if this message is still current and the view still belongs to the current
        // activity.
        if (viewForActivity.getApplicationWindowToken() == null) {
            Logger6.log(4000, TAG, null, "Waiting for activity to attach to window");
            viewForActivity.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    SafetyUtil.assertMainThread();
                    if (uiManager.inAppMessage != InAppMessage.this)
                        return;
                    final Activity laterActivity = ActivityTracker.getCurrentActivity();
                    if (laterActivity != null && v == getDecorView2(laterActivity)) {
                        updateView(laterActivity);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        } else {
            updateView(runningActivity);
        }
    }

    public final void updateView(@NonNull final Activity parentActivity) {
        // Same guard as showOrUpdate, because the attach listener calls this method later.
        if (appContext == null) return;

        final WindowManager windowManager = parentActivity.getWindowManager();
        if (windowManager == null) {
            final String errString = "Unable to update view, windowManager null, activity: " + parentActivity.toString();
            SafetyUtil.reportError(2000, errString, null, false);
            return;
        }

        float startingAlpha = 0f;
        if (baseLayout != null) {
            // An attached layout for the same activity means there is nothing to do, which makes
            // repeated calls cheap.
            if (baseLayout.weakParentActivity.get() == parentActivity && baseLayout.getParent() != null)
                return;
            //Transitioning between activities, remove base layout of previous activity
            startingAlpha = animAcrossActivities ? baseLayout.contentLayout.getAlpha() : 0f;
            SafetyUtil.assertMainThread();
            if (baseLayout != null) {
                final MessageLayout messageView = baseLayout;
                baseLayout = null;
                MessageLayout.removeFromWindow(messageView, true);
            }
        }

        try {
            // baseLayout is assigned before addToWindow runs, so it refers to the new layout even
            // if adding fails. A LoggedException from the constructor instead dismisses the
            // message if it is still current.
            MessageLayout.addToWindow(baseLayout = new MessageLayout(appContext, windowManager,
                    startingAlpha, parentActivity));
        } catch (final SafetyUtil.LoggedException e) {
            SafetyUtil.assertMainThread();
            if (uiManager.inAppMessage == InAppMessage.this) {
                Logger6.log(1000, TAG, e, "Unable to parse view");
                uiManager.dismissInAppMessage();
            }
        }
    }
}
