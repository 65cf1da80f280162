/*
 * Button that applies a font read from its XML attributes and routes every click through a
 * wrapper. setOnClickListener installs a lambda that calls handleClick, and handleClick brackets
 * performProtectedClick between onClickEnter and ClickTracker.exit. performProtectedClick hides
 * the soft keyboard and drops clicks that come within 2000 ms of the last accepted one. Once
 * enableProtection has been called, it also disables the button before calling the listener.
 */
package ar.bramevan.custom.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import unnamed.FontUtils2;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class CustomFontButton extends AppCompatButton {

    /**
     * Tiempo de evitado de clicks segidos
     */
    private static final int MIN_CLICK_DELAY = 2000;

    /**
     * Holds the SystemClock.elapsedRealtime value of the last accepted click. Because it starts at
     * 0, the first click passes once the clock is past 2000 ms since boot.
     */
    public long mLastClickTime = 0;

    /**
     * Set only by enableProtection; nothing in this class clears it or re-enables the button after
     * a protected click.
     */
    public boolean needProtection = false;

    public boolean initialState = true;

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        String fontName = FontUtils2.getFontName(context, attrs);
        FontUtils2.applyFont(context, fontName, this);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String fontName = FontUtils2.getFontName(context, attrs);
        FontUtils2.applyFont(context, fontName, this);
    }

    /**
     * The finally block makes ClickTracker.exit run even when the listener throws.
     */
    public static void handleClick(CustomFontButton button, OnClickListener l, View v) {
        DynatraceInstrumentation.onClickEnter(v);
        try {
            button.performProtectedClick(l, v);
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }

    private void performProtectedClick(final OnClickListener l, View v) {
        // The keyboard is hidden before the delay check, so clicks that are ignored also dismiss
        // it.
        if (v != null && getContext() != null && getContext().getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // if a click occurred before the MIN_CLICK_DELAY time, ignore
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < MIN_CLICK_DELAY)
            return;

        // Only accepted clicks update the timestamp. For example, after an accepted click at
        // 10,000 ms, a click at 11,500 (difference 1,500) is ignored and a click at 12,100 is
        // accepted.
        mLastClickTime = SystemClock.elapsedRealtime();
        // With a null listener, the timestamp is still updated but nothing is called.
        if (l != null) {
            if (needProtection)
                CustomFontButton.this.setEnabled(false);
            l.onClick(v);
        }

    }

    /**
     * El proposito principal protejer contra
     * varios clicks sobre un boton de accion y navegacion.
     *
     * @param enable estado inicial del boton
     */
    public void enableProtection(boolean enable) {
        // Protection is switched on whatever the argument is; the argument is only stored in
        // initialState.
        this.needProtection = true;
        this.initialState = enable;
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        // The wrapper is installed even when l is null, so the button always gets a non-null
        // listener.
        super.setOnClickListener(v -> handleClick(this, l, v));
    }
}
