/*
 * Base FrameLayout for recognizer screens. The constructor inflates the layout named by the
 * subclass's getLayoutId into this view, so subclass constructors can find child views as soon as
 * super returns.
 */
package com.veldenia.smma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldenia.vvutils.R;

import unnamed.AbstractApiBuilder;
import org.slf4j.LoggerFactory;

/**
 * @param <T> recognizer type
 * @param <P> session parameters type
 */
public abstract class RecognizerView<T, P> extends FrameLayout implements AbstractApiBuilder.Listener {

    public RecognizerView(Context context) {
        this(context, null);
    }

    public RecognizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognizerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LoggerFactory.getLogger(getClass());


        inflateLayout(context);
    }

    /**
     * Called from the constructor before subclass fields are initialized, so implementations must
     * return a constant and must not read instance state.
     */
    public abstract int getLayoutId();

    public void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutId(), this, true);

        // Look up the views the layout is expected to provide
        AbstractApiBuilder.Listener avFeedbackView = (AbstractApiBuilder.Listener) (ViewGroup) findViewById(R.id.avfeedback);
        FaceFeedbackFrameView faceView = (FaceFeedbackFrameView) findViewById(R.id.face_frame);
        TextView promptText = (TextView) findViewById(R.id.prompt_text);

    }
}
