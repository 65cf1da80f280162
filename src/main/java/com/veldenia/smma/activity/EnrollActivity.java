/*
 * RecognizerActivity typed on Object and EnrollParams that only supplies the activity_enroll
 * layout.
 */
package com.veldenia.smma.activity;

import com.veldenia.smma.param.EnrollParams;
import com.veldenia.vvutils.R;

public class EnrollActivity extends RecognizerActivity<Object, EnrollParams> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll;
    }
}
