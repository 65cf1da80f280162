/*
 * Enrollment view that collects the three phrase icons into phraseIcons once RecognizerView has
 * inflated the layout from getLayoutId. Subclasses that swap the layout, such as EnrollWizardView,
 * run the same lookups on their own layout.
 */
package com.veldenia.smma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldenia.smma.param.EnrollParams;
import com.veldenia.vvutils.R;

/**
 * Recognizer view for enrollment sessions, holding the 3 phrase icons.
 *
 * @see EnrollParams
 */
public class EnrollView extends RecognizerView<Object, EnrollParams> {
    public ImageView[] phraseIcons;

    public EnrollView(Context context) {
        this(context, null);
    }

    public EnrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        findViewById(R.id.prompt_container);


        TextView promptLead = (TextView) findViewById(R.id.prompt_lead);
        ViewGroup phraseIconParent = (ViewGroup) findViewById(R.id.phrase_icon_parent);
        int[] iconIds = {R.id.phrase_icon1, R.id.phrase_icon2, R.id.phrase_icon3};

        // The array length follows iconIds, so indexes 0 to 2 map to phrase_icon1 to phrase_icon3.
        // An id absent from the inflated layout leaves a null entry.
        phraseIcons = new ImageView[iconIds.length];
        for (int i = 0; i < phraseIcons.length; i++) {
            phraseIcons[i] = (ImageView) findViewById(iconIds[i]);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_enroll;
    }
}
