/*
 * Builds a compound feedback panel. It inflates its own layout into itself and looks up its
 * message, icon, progress-bar and meter children, then fixes the meter's range at 0 to 100. It
 * also loads three integer-keyed FeedbackLevel tables from one FeedbackMessages instance into
 * public fields, so other code can look levels up by key, and reads the entry at key 0 from each.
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

public class AVFeedbackComplex extends LinearLayout implements RecognitionSession.RecognitionListener {

    public Map<Integer, FeedbackLevel> feedbackMain;
    public Map<Integer, FeedbackLevel> feedbackLight;
    public Map<Integer, FeedbackLevel> feedbackNoise;


    /**
     * Each shorter constructor passes null attributes or style 0 on to the next, so all setup
     * happens in the three-argument constructor.
     */
    public AVFeedbackComplex(Context context) {
        this(context,null);
    }

    public AVFeedbackComplex(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AVFeedbackComplex(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // attachToRoot is true, so the inflated children become children of this LinearLayout; the
        // findViewById lookups below depend on running after this call.
        LayoutInflater.from(context).inflate(R.layout.view_feedback_complex, this, true);

        TextView feedbackErrorMsg = findViewById(R.id.feedback_error_msg);
        ImageView feedbackErrorIcon = findViewById(R.id.feedback_error_icon);
        ImageView noiseIndicatorIcon = findViewById(R.id.noise_indicator_icon);
        ImageView lightIndicatorIcon = findViewById(R.id.light_indicator_icon);
        ImageView noiseStatusIcon = findViewById(R.id.noise_status_icon);
        ImageView lightStatusIcon = findViewById(R.id.light_status_icon);
        ProgressBar noiseIndicatorBar = findViewById(R.id.noise_indicator_pb);
        ProgressBar lightIndicatorBar =findViewById(R.id.light_indicator_pb);
        ProgressBar vuiMeter = findViewById(R.id.vui_meter);

        // With a maximum of 100, a progress value of 50 fills half the meter.
        vuiMeter.setMax(100);

        FeedbackMessages fbMessages = new FeedbackMessages();
        feedbackMain = fbMessages.getNoiseFeedback();
        feedbackLight = fbMessages.getLightFeedback();
        // feedbackNoise holds the table returned by getFaceFeedback(), while feedbackMain holds
        // the one from getNoiseFeedback().
        feedbackNoise = fbMessages.getFaceFeedback();

        // Map.get returns null when key 0 is absent, so these locals may be null.
        FeedbackLevel noiseLevel = feedbackMain.get(0);
        FeedbackLevel lightLevel= feedbackLight.get(0);
        FeedbackLevel faceLevel = feedbackNoise.get(0);
    }
}
