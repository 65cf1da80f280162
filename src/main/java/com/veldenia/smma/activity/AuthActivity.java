/*
 * Concrete RecognizerActivity typed on MultiAuthenticator and AuthParams that only supplies the
 * activity_auth layout.
 */
package com.veldenia.smma.activity;

import com.veldenia.smma.param.AuthParams;
import com.veldenia.vvutils.R;

import unnamed.MultiAuthenticator;

public class AuthActivity extends RecognizerActivity<MultiAuthenticator, AuthParams>{

    @Override
    public int getLayoutId() {

        return R.layout.activity_auth;
    }
}
