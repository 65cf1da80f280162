/*
 * Replaces an edit text's drawing with six underlined slots. init caps input at six digits, marks
 * it as a numeric password, hides the cursor and background, and copies the view's paint into
 * three paints. onTextChanged starts three 200 ms animators for the slot just filled after each
 * insertion. onDraw splits the width into equal slots and draws each typed digit scaled by that
 * slot's value, using the fading paint for the last digit. onDraw never calls super, so these
 * slots are the only text shown.
 */
package ar.bramevan.custom.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

import unnamed.PinDigitAnimationListener;
import unnamed.PinEntryAlphaListener;
import unnamed.PinTextSizeAnimator;

/**
 * Field for a PIN of six digits, drawn one digit per slot above a line. A typed digit grows into
 * its slot (PinDigitAnimationListener scales digitAnimationValues of the slot), pops from a larger
 * text size back to the field's (PinTextSizeAnimator on textPaint) and fades in
 * (PinEntryAlphaListener on alphaTarget, the paint of the last digit); each step redraws.
 */
public class PinEntryEditText extends AppCompatEditText {

    /**
     * Sets the length filter, the number of slots drawn and the size of digitAnimationValues all
     * at once.
     */
    private static final int DIGITS = 6;
    private static final long ANIMATION_MILLIS = 200L;

    /**
     * Holds one scale factor per slot, where 1 is full size; a slot is set to 0 when its digit
     * starts to grow.
     */
    public float[] digitAnimationValues;
    public Paint textPaint;
    public Paint alphaTarget;
    private Paint linePaint;

    public PinEntryEditText(Context context) {
        super(context);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        digitAnimationValues = new float[DIGITS];
        Arrays.fill(digitAnimationValues, 1f);
        // Copying the view's paint gives all three paints the field's typeface and text size to
        // start from.
        textPaint = new Paint(getPaint());
        textPaint.setTextAlign(Paint.Align.CENTER);
        alphaTarget = new Paint(textPaint);
        linePaint = new Paint(textPaint);
        linePaint.setStrokeWidth(2f);
        // setFilters replaces any filters given in the layout with this one length cap.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(DIGITS)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackground(null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The text view's own constructor sets its text before init has run.
        if (digitAnimationValues == null) {
            return;
        }
        // Gets the index of the last inserted character. Typing a third digit gives start 2 and
        // lengthAfter 1, so slot 2. Pasting "12" into an empty field gives slot 1, so only that
        // digit animates. Deletions and same-length replacements don't animate, because
        // lengthAfter is not greater than lengthBefore. The slot < DIGITS check keeps the index
        // inside the array.
        int slot = start + lengthAfter - 1;
        if (lengthAfter > lengthBefore && slot < DIGITS) {
            animateDigit(slot);
        }
    }

    private void animateDigit(int slot) {
        digitAnimationValues[slot] = 0f;
        ValueAnimator scale = ValueAnimator.ofFloat(0f, 1f);
        scale.addUpdateListener(new PinDigitAnimationListener(this, slot));
        // Animates from one and a half times the field's size back down to it, for example 60 to
        // 40 px for a 40 px field.
        ValueAnimator size = ValueAnimator.ofFloat(getTextSize() * 1.5f, getTextSize());
        size.addUpdateListener(new PinTextSizeAnimator(this));
        ValueAnimator alpha = ValueAnimator.ofInt(0, 255);
        alpha.addUpdateListener(new PinEntryAlphaListener(this));
        // All three animators share the duration and start together, so the growth, the size pop
        // and the fade end at the same time.
        for (ValueAnimator animator : new ValueAnimator[] {scale, size, alpha}) {
            animator.setDuration(ANIMATION_MILLIS);
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Editable text = getText();
        int length = text == null ? 0 : Math.min(text.length(), DIGITS);
        float slotWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DIGITS;
        // With a 2 px stroke, the baseline sits 8 px above the bottom padding and each underline 4
        // px below the baseline.
        float baseline = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth() * 4;
        textPaint.setColor(getCurrentTextColor());
        // setColor also overwrites alpha, so the animated alpha is read first and put back. The
        // size is copied so the last digit follows textPaint's size animation.
        int alpha = alphaTarget.getAlpha();
        alphaTarget.setColor(getCurrentTextColor());
        alphaTarget.setAlpha(alpha);
        alphaTarget.setTextSize(textPaint.getTextSize());
        linePaint.setColor(getCurrentHintTextColor());
        for (int i = 0; i < DIGITS; i++) {
            float left = getPaddingLeft() + i * slotWidth;
            float center = left + slotWidth / 2;
            // Draws an underline across the middle three quarters of the slot. For a 100 px slot
            // it runs from left + 12.5 to left + 87.5.
            canvas.drawLine(left + slotWidth / 8, baseline + linePaint.getStrokeWidth() * 2,
                    left + slotWidth * 7 / 8, baseline + linePaint.getStrokeWidth() * 2, linePaint);
            if (i < length) {
                canvas.save();
                // Scaling about the slot's center at the baseline makes the digit grow out of the
                // bottom middle of its slot.
                canvas.scale(digitAnimationValues[i], digitAnimationValues[i], center, baseline);
                canvas.drawText(String.valueOf(text.charAt(i)), center, baseline, i == length - 1 ? alphaTarget : textPaint);
                canvas.restore();
            }
        }
    }
}
