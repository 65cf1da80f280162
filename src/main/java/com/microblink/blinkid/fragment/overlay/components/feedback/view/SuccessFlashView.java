package com.microblink.blinkid.fragment.overlay.components.feedback.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The flash shown over the scan screen when a side is scanned: the view fills itself with the
 * flash colour at the strength its state holds (animated by FlashAnimationListener).
 */
public class SuccessFlashView extends View {

    @NonNull
    public final a state = new a();
    public int flashColor = Color.WHITE;

    public SuccessFlashView(@NonNull Context context) {
        this(context, null);
    }

    public SuccessFlashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float strength = Math.max(0f, Math.min(1f, state.llIIlIlIIl));
        if (strength > 0f) {
            canvas.drawColor(Color.argb(Math.round(Color.alpha(flashColor) * strength),
                    Color.red(flashColor), Color.green(flashColor), Color.blue(flashColor)));
        }
    }

    /** State of the flash. */
    public static final class a {
        /** Flash strength, 0 (none) to 1 (full colour). */
        public float llIIlIlIIl;
    }
}
