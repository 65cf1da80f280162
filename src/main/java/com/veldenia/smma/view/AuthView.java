/*
 * Recognizer view for authentication sessions. Its only addition is naming view_auth as the layout
 * that RecognizerView inflates during construction, after which the shared child lookups run on
 * it.
 */
package com.veldenia.smma.view;

import android.content.Context;
import android.util.AttributeSet;

import com.veldenia.smma.param.AuthParams;
import com.veldenia.vvutils.R;

import unnamed.MultiAuthenticator;

/**
 * Recognizer view for authentication sessions.
 */
public class AuthView extends RecognizerView<MultiAuthenticator, AuthParams> {

    public AuthView(Context context) {
        this(context, null);
    }

    public AuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_auth;
    }
}
