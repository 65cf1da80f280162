/*
 * Turns a FrameLayout into a button that swaps its label for a spinner and progress text while
 * loading. The private constructor, called by Builder, adds a hidden progress row and then the
 * label, both centered. setLoading toggles which of the two is visible. It uses INVISIBLE, so the
 * hidden view still takes layout space. Disabling also ends loading and removes the click
 * listener.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public class ProgressButton {

    public FrameLayout container;
    public LinearLayout progressLayout;
    public TextView labelTextView;

    private ProgressButton(FrameLayout container,
                           @StringRes int buttonLabelRes,
                           @StringRes int progressLabelRes,
                           @ColorRes int textColorRes,
                           int textSizeSP) {
        this.container = container;

        Context context = container.getContext();
        Resources resources = context.getResources();
        // The color is resolved once and shared by both text views; the spinner tint resolves the
        // same resource separately.
        int textColor = ResourcesCompat.getColor(resources, textColorRes, null);

        labelTextView = new TextView(context);
        labelTextView.setAllCaps(false);
        labelTextView.setBackgroundColor(Color.TRANSPARENT);
        labelTextView.setText(buttonLabelRes);
        labelTextView.setClickable(false);
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP);
        labelTextView.setTextColor(textColor);

        progressLayout = new LinearLayout(context);
        progressLayout.setBackgroundColor(Color.TRANSPARENT);
        progressLayout.setClickable(false);
        progressLayout.setOrientation(LinearLayout.HORIZONTAL);
        progressLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The row starts hidden, so the label shows first.
        progressLayout.setVisibility(View.INVISIBLE);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setBackgroundColor(Color.TRANSPARENT);
        // SRC_IN paints the spinner with the text color while keeping only the drawable's shape.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(progressBar.getContext(), textColorRes), PorterDuff.Mode.SRC_IN);

        TextView progressTextView = new TextView(context);
        progressTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP);
        progressTextView.setTextColor(textColor);
        progressTextView.setBackgroundColor(Color.TRANSPARENT);
        progressTextView.setClickable(false);
        progressTextView.setText(progressLabelRes);

        // The spinner is a 36 dp square with an 8 dp gap to its right before the progress text.
        int dimen36 = dpToPx(resources, 36);
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(dimen36, dimen36);
        progressBarParams.setMargins(0, 0, dpToPx(resources, 8), 0);

        progressLayout.addView(progressBar, progressBarParams);
        progressLayout.addView(progressTextView);

        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER);
        // The row is added before the label, so the label is drawn on top of it.
        container.addView(progressLayout, progressLayoutParams);

        FrameLayout.LayoutParams labelTextViewParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER);
        container.addView(labelTextView, labelTextViewParams);
    }

    /**
     * Converts dp to pixels with the display density, truncating: at density 2.75, 36 dp gives 99
     * px and 3 dp gives 8 (from 8.25).
     */
    public static int dpToPx(Resources res, int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public void setEnabledState(boolean enabled) {
        if (enabled) {
            container.setEnabled(true);
        } else {
            container.setEnabled(false);
            // Loading is cleared first, so a disabled button never shows the spinner.
            setLoading(false);
            // Re-enabling does not restore this listener; the caller must set a new one.
            container.setOnClickListener(null);
        }
    }

    public void setLoading(boolean loading) {
        if (loading) {
            progressLayout.setVisibility(View.VISIBLE);
            labelTextView.setVisibility(View.INVISIBLE);
        } else {
            progressLayout.setVisibility(View.INVISIBLE);
            labelTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defaults are the continue label, validating progress text and white text at 18 sp; only
     * container has none.
     */
    public static class Builder {
        public FrameLayout container;
        @StringRes
        public int buttonLabelRes = R.string.action_continue;
        @StringRes
        public int progressLabelRes = R.string.progress_validating;
        @ColorRes
        public int textColorRes = android.R.color.white;
        public int textSizeSP = 18;

        public ProgressButton build() {
            // Fails fast without a container, because the constructor adds views to it.
            if (container == null) {
                throw new IllegalStateException("Container must not be null.");
            }
            return new ProgressButton(container, buttonLabelRes, progressLabelRes, textColorRes, textSizeSP);
        }
    }
}
