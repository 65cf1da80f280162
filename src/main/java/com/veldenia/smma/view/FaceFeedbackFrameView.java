/*
 * Transparent face frame that is declared as an AbstractApiBuilder.Listener. All of its drawing
 * comes from TransparentFrameView and its attributes. Its constructor only adds a FeedbackMessages
 * lookup of the face feedback.
 */
package com.veldenia.smma.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AbstractApiBuilder;
import unnamed.FeedbackMessages;

/**
 * Transparent face frame view that listens for recognizer feedback.
 */
public class FaceFeedbackFrameView extends TransparentFrameView implements AbstractApiBuilder.Listener {

    public FaceFeedbackFrameView(Context context) {
        this(context, null);
    }

    public FaceFeedbackFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceFeedbackFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new FeedbackMessages().getFaceFeedback();
    }
}
