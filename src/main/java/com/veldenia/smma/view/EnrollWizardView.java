/*
 * Enrollment view that differs only in its layout. It returns view_enroll_wizard, so EnrollView's
 * phrase icon lookups run against that layout and expect the same ids there.
 */
package com.veldenia.smma.view;

import android.content.Context;
import android.util.AttributeSet;

import com.veldenia.vvutils.R;

public class EnrollWizardView extends EnrollView {
    public EnrollWizardView(Context context) {
        this(context, null);
    }

    public EnrollWizardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnrollWizardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_enroll_wizard;
    }
}
