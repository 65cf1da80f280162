/*
 * Draws directional guides around a face frame: a dashed central oval, plus up, down, right and
 * left markers at the frame edges, each colored from the current ChallengeState. onDraw rebuilds
 * frameRect from the padding on every pass, walks targetIds and calls drawTarget with a color
 * chosen by priority: active target, hit target, the always-drawn center, or inactive guides. The
 * flc_use_rect_target resource decides whether edge markers are rounded bars or half-discs.
 * drawTarget reads frameRect for edge markers, so it must run after onDraw has set it.
 */
package com.veldenia.smma.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.veldenia.vvutils.R;

import java.util.ArrayList;

public class FaceChallengeFeedbackFrameView extends View {

    // Which guide to draw
    public static final int TARGET_NONE = 0;
    public static final int TARGET_CENTER = 1;
    public static final int TARGET_UP = 2;
    public static final int TARGET_DOWN = 3;
    public static final int TARGET_RIGHT = 4;
    public static final int TARGET_LEFT = 5;

    /**
     * TARGET_NONE is left out, so onDraw never draws a guide for it, and a target of 0 matches no
     * entry.
     */
    public static final int[] targetIds = {
            TARGET_CENTER,
            TARGET_UP,
            TARGET_DOWN,
            TARGET_RIGHT,
            TARGET_LEFT
    };

    public static final int DEFAULT_RADIUS = 32;

    /**
     * Read from the TransparentFrameView styleable in the constructor and turned into frameRect on
     * every draw.
     */
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    public int targetColor;

    public int hitColor;
    public int neutralColor;


    /**
     * When false, guides that are neither the target, the hit target nor the center are not drawn.
     */
    public boolean showInactive = true;
    /**
     * When true, inactive guides take targetColor while no target is set and no calibration is
     * running.
     */
    public boolean idleTargetColor = false;
    /**
     * Field initializers run after the View constructor has stored the context, so getResources
     * works here. The Boolean is unboxed each time drawTarget checks it.
     */
    public Boolean useRectTarget = getResources().getBoolean(R.bool.flc_use_rect_target);

    public RectF frameRect;

    /**
     * Mutable challenge state read by onDraw, which uses target, hitTarget, timeDelta and
     * isCalibrating. Changes show only after the view is invalidated and redrawn.
     */
    public class ChallengeState {
        public boolean isTraining = false;
        public boolean isRunning = false;
        public boolean isCalibrating = false;

        public int target = 0;
        public int hitTarget = 0;

        public ArrayList<Integer> delayedFeedback = new ArrayList<>();

        public int authStatus = -1;
        public PointF location = null;
        /**
         * Any value below Float.MAX_VALUE, this default included, draws the hit target in
         * hitColor. Float.MAX_VALUE draws it in the neutral color.
         */
        public float timeDelta = 3.0f;

        public int flcStatus = 0;
        public int flcTarget = 0;
        public int flcFeedback = 8;
        public int flcFailStatus = 0;
    }

    public ChallengeState state;

    public FaceChallengeFeedbackFrameView(Context context) {
        this(context, null);
    }

    public FaceChallengeFeedbackFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceChallengeFeedbackFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TransparentFrameView, defStyle, 0);

        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_framePaddingLeft, 0);
        paddingRight = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_framePaddingRight, 0);
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_framePaddingTop, 0);
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_framePaddingBottom, 0);
        typedArray.recycle();

        targetColor = context.getResources().getColor(R.color.flc_target);

        hitColor = context.getResources().getColor(R.color.flc_target_hit);
        neutralColor = context.getResources().getColor(R.color.flc_target_neutral);

        state = new ChallengeState();
    }


    /**
     * target selects the shape: TARGET_CENTER draws the oval, the four directions draw an edge
     * marker, and any other value draws nothing.
     */
    public void drawTarget(final Canvas canvas, final int target, final int color) {
        if (target == TARGET_CENTER) {
            float height = canvas.getHeight();
            float width = canvas.getWidth();

            float centerX = width / 2;
            float centerY = height / 2;
            float circleRadius = Math.min(height, width);

            // Draw a dashed oval in the center
            Paint circlePaint = new Paint();
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(10);
            circlePaint.setColor(color);
            circlePaint.setPathEffect(new DashPathEffect(new float[]{30, 10}, 0));

            // The oval spans the middle half of the canvas on each axis. On a 1080 by 1920 canvas
            // it runs from x 270 to 810 and from y 480 to 1440.
            canvas.drawOval(new RectF(centerX - centerX / 2,
                    centerY - centerY / 2,
                    centerX + centerX / 2,
                    centerY + centerY / 2), circlePaint);

        } else {

            Paint outerPaint = new Paint();
            outerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            outerPaint.setStrokeWidth(6);
            outerPaint.setColor(color);

            if (useRectTarget) {
                float height = canvas.getHeight();
                float width = canvas.getWidth();

                float centerX = width / 2;
                float centerY = height / 2;

                float frameHeight = frameRect.width();
                float frameWidth = frameRect.height();

                float left = frameRect.left;
                float right = frameRect.right;
                float top = frameRect.top;
                float bottom = frameRect.bottom;

                // Bar thickness is 8 percent and bar length 30 percent of the frame's shorter
                // side. A 1000 by 1600 frame gives a bar 80 pixels thick and 300 pixels long.
                float feedbackThickness = 0.08f * Math.min(frameWidth, frameHeight);
                float feedbackLength = 0.3f * Math.min(frameWidth, frameHeight);

                // Each bar starts as the full frameRect and moves only the edges needed to place
                // it inside one side, centered on the canvas center. For TARGET_UP, top stays at
                // the frame top and bottom sits one thickness below it.
                if (target == TARGET_UP) {
                    left = centerX - (feedbackLength / 2);
                    right = centerX + (feedbackLength / 2);
                    bottom = frameRect.top + feedbackThickness;
                } else if (target == TARGET_DOWN) {
                    left = centerX - (feedbackLength / 2);
                    right = centerX + (feedbackLength / 2);
                    top = frameRect.bottom - feedbackThickness;
                } else if (target == TARGET_RIGHT) {
                    left = frameRect.right - feedbackThickness;
                    top = centerY - (feedbackLength / 2);
                    bottom = centerY + (feedbackLength / 2);
                } else if (target == TARGET_LEFT) {
                    right = frameRect.left + feedbackThickness;
                    top = centerY - (feedbackLength / 2);
                    bottom = centerY + (feedbackLength / 2);
                } else {
                    // All-zero coordinates mark an unknown target, and the check below then skips
                    // drawing.
                    left = 0;
                    top = 0;
                    right = 0;
                    bottom = 0;
                }

                if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                    canvas.drawRoundRect(new RectF(left, top, right, bottom), 4, 4, outerPaint);
                }
            } else {
                float height = canvas.getHeight();
                float width = canvas.getWidth();

                float left = frameRect.left;
                float right = frameRect.right;
                float top = frameRect.top;
                float bottom = frameRect.bottom;

                RectF outerRect = null;
                float startAngle = 0;

                float half_edge = Math.min(frameRect.height(), frameRect.width());

                // The half-disc radius is one eighth of the frame's shorter side, for example 125
                // pixels for a 1000 by 1600 frame.
                float feedbackRadius = 0.25f * half_edge / 2;

                float centerX = width / 2;
                float centerY = height / 2;

                // Each circle is centered on a frame edge, at the canvas center along that edge.
                if (target == TARGET_UP) {
                    outerRect = new RectF(centerX - feedbackRadius,
                            top - feedbackRadius,
                            centerX - feedbackRadius + 2 * feedbackRadius,
                            top - feedbackRadius + 2 * feedbackRadius);
                    // Android measures angles clockwise from three o'clock, so a 180 degree sweep
                    // from 0 covers the lower half and points into the frame from the top edge.
                    // Start angles 180, 90 and 270 likewise turn the down, right and left discs
                    // inward.
                    startAngle = 0;

                } else if (target == TARGET_DOWN) {
                    outerRect = new RectF(centerX - feedbackRadius,
                            bottom - feedbackRadius,
                            centerX - feedbackRadius + 2 * feedbackRadius,
                            bottom - feedbackRadius + 2 * feedbackRadius);
                    startAngle = 180;

                } else if (target == TARGET_RIGHT) {
                    outerRect = new RectF(right - feedbackRadius,
                            (centerY) - feedbackRadius,
                            right - feedbackRadius + 2 * feedbackRadius,
                            (centerY) - feedbackRadius + 2 * feedbackRadius);
                    startAngle = 90;

                } else if (target == TARGET_LEFT) {
                    startAngle = 270;
                    outerRect = new RectF(left - feedbackRadius,
                            (centerY) - feedbackRadius,
                            left - feedbackRadius + 2 * feedbackRadius,
                            (centerY) - feedbackRadius + 2 * feedbackRadius);
                } else {
                    // Any other target leaves outerRect null, so the method returns before
                    // drawArc.
                    return;
                }

                // useCenter true closes the arc through the circle center, which gives a filled
                // half-disc.
                canvas.drawArc(outerRect, startAngle, 180, true, outerPaint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        if (width == 0 || height == 0) {
            return;
        }

        // Rebuilt on every draw, so padding changes take effect at the next redraw.
        frameRect = new RectF(paddingLeft, paddingTop,
                width - paddingRight, height - paddingBottom);

        if (state != null) {
            int target = state.target;
            int hitTarget = state.hitTarget;

            // Each guide is checked in priority order: active target, then hit target, then
            // center, then inactive guides. For example, target UP, hitTarget LEFT and
            // showInactive true draw UP in targetColor, LEFT in the hit color and the others
            // neutral.
            for (int i = 0; i < targetIds.length; i++) {
                if (targetIds[i] == target) {
                    drawTarget(canvas, targetIds[i], targetColor);

                } else if (targetIds[i] == hitTarget) {
                    // a timed hit is drawn in the hit color
                    if (state.timeDelta < Float.MAX_VALUE) {
                        drawTarget(canvas, targetIds[i], hitColor);
                    } else {
                        // otherwise draw it in the neutral color
                        drawTarget(canvas, targetIds[i], neutralColor);
                    }
                } else if (targetIds[i] == TARGET_CENTER) {
                    // must always draw
                    drawTarget(canvas, targetIds[i], neutralColor);



                } else if (showInactive) {
                    int color = neutralColor;
                    if (idleTargetColor && target <= 0 && !state.isCalibrating) {
                        color = targetColor;
                    }
                    drawTarget(canvas, targetIds[i], color);
                }
            }
        } else {
            // Without state, only the center is drawn, plus the other guides if showInactive is
            // set, all in the neutral color.
            for (int i = 0; i < targetIds.length; i++) {
                if (targetIds[i] == TARGET_CENTER) {
                    // must always draw
                    drawTarget(canvas, targetIds[i], neutralColor);

                } else if (showInactive) {
                    // just draw neutral color
                    drawTarget(canvas, targetIds[i], neutralColor);
                }
            }
        }



    }
}
