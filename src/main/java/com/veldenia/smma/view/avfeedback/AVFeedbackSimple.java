/*
 * Builds the reduced feedback panel. It inflates its own layout into itself, finds the message,
 * icon and meter children, and fixes the meter range at 0 to 100. It then loads the noise and
 * light FeedbackLevel tables from one FeedbackMessages instance into public fields for lookup by
 * integer key.
 */
package com.veldenia.smma.view.avfeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldenia.vvutils.R;

import java.util.Map;

import unnamed.FeedbackLevel;
import unnamed.FeedbackMessages;
import unnamed.RecognitionSession;

public class AVFeedbackSimple extends LinearLayout implements RecognitionSession.RecognitionListener {

    public Map<Integer, FeedbackLevel> feedbackMain;
    public Map<Integer, FeedbackLevel> feedbackLight;


    /**
     * The shorter constructors pass null attributes or style 0 on, so all setup runs in the
     * three-argument constructor.
     */
    public AVFeedbackSimple(Context context) {
        this(context,null);
    }

    public AVFeedbackSimple(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AVFeedbackSimple(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // attachToRoot is true, so the layout's children are added to this view and can be found
        // by the lookups that follow.
        LayoutInflater.from(context).inflate(R.layout.view_feedback_simple, this, true);

        TextView feedbackErrorMsg = findViewById(R.id.feedback_error_msg);
        ImageView feedbackErrorIcon = findViewById(R.id.feedback_error_icon);
        ImageView noiseIcon = findViewById(R.id.noise_icon);
        ImageView lightIcon = findViewById(R.id.light_icon);
        ImageView noiseStatusIcon = findViewById(R.id.noise_status_icon);
        ImageView lightStatusIcon = findViewById(R.id.light_status_icon);
        ProgressBar vuiMeter = findViewById(R.id.vui_meter);

        vuiMeter.setMax(100);

        FeedbackMessages fbMessages = new FeedbackMessages();
        // feedbackMain holds the table from getNoiseFeedback().
        feedbackMain = fbMessages.getNoiseFeedback();
        feedbackLight = fbMessages.getLightFeedback();

        // These lookups give null when key 0 has no entry.
        FeedbackLevel noiseLevel = feedbackMain.get(0);
        FeedbackLevel lightLevel= feedbackLight.get(0);
    }
}
