package com.microblink.blinkid.view.ocrResult;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;

import java.util.ArrayList;
import java.util.List;

import unnamed.DotsAnimationListener;
import unnamed.OcrDotsAnimationRunnable;
import unnamed.OcrResultWithText;

/**
 * Dots over the camera preview where the recognizer found characters: each detection moves the
 * dots onto its points and pops them in; the latest OCR result is kept.
 */
public class OcrResultDotsView extends FrameLayout {

    private static final int DOT_COUNT = 16;
    private static final int DOT_SIZE_DP = 6;

    /** The dot views, one per point shown. */
    public final View[] IllIIIIllI = new View[DOT_COUNT];
    /** True while the dots' pop-in animation runs. */
    public boolean IlIllIlllI;
    /** Points shown, in view coordinates. */
    public final List<PointF> llIIlIlIIl = new ArrayList<>();
    /** The latest OCR result received. */
    public OcrResultWithText lastResult;

    public final int initialOrientation;
    public int hostOrientation;

    public OcrResultDotsView(@NonNull Context context, int hostOrientation, int initialOrientation) {
        super(context);
        this.hostOrientation = hostOrientation;
        this.initialOrientation = initialOrientation;
        int size = Math.round(DOT_SIZE_DP * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOT_COUNT; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View view = new View(context);
            view.setBackground(dot);
            view.setVisibility(View.INVISIBLE);
            addView(view, new LayoutParams(size, size));
            IllIIIIllI[i] = view;
        }
    }

    public void setHostActivityOrientation(int orientation) {
        this.hostOrientation = orientation;
        requestLayout();
    }

    /** Keeps the latest OCR result; results carry no points of their own, the detections place the dots. */
    public void c(@NonNull OcrResultWithText ocrResultWithText) {
        lastResult = ocrResultWithText;
    }

    /** Moves the dots onto the detection's points (x, y pairs in 0..1 of the preview) and pops them in. */
    public void b(@NonNull DisplayablePointsDetection detection) {
        float[] mapped = detection.points.clone();
        detection.transform.mapPoints(mapped);
        llIIlIlIIl.clear();
        for (int i = 0; i + 1 < mapped.length; i += 2) {
            llIIlIlIIl.add(new PointF(mapped[i] * getWidth(), mapped[i + 1] * getHeight()));
        }
        ArrayList<Animation> animations = new ArrayList<>();
        for (int i = 0; i < DOT_COUNT; i++) {
            View dot = IllIIIIllI[i];
            if (i >= llIIlIlIIl.size()) {
                dot.setVisibility(View.INVISIBLE);
                continue;
            }
            PointF point = llIIlIlIIl.get(i);
            dot.setX(point.x - dot.getLayoutParams().width / 2f);
            dot.setY(point.y - dot.getLayoutParams().height / 2f);
            dot.setVisibility(View.VISIBLE);
            AnimationSet pop = new AnimationSet(true);
            pop.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            pop.addAnimation(new AlphaAnimation(0f, 1f));
            pop.setDuration(200L);
            pop.setStartOffset(20L * i);
            animations.add(pop);
        }
        if (IlIllIlllI || animations.isEmpty()) {
            return;
        }
        IlIllIlllI = true;
        animations.get(animations.size() - 1).setAnimationListener(new DotsAnimationListener(this));
        post(new OcrDotsAnimationRunnable(this, animations));
    }
}
