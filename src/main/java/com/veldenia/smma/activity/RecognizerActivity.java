/*
 * Hosts a RecognitionFragment found by id recognizer_fragment in the layout a subclass names. The
 * screen is shown full screen with no action bar, a locked orientation and no transition
 * animations. onCreate copies the SmmaParams extra from the launching intent into that fragment's
 * arguments. finish takes the result code and intent from the fragment and sets them as the
 * activity's result.
 */
package com.veldenia.smma.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veldenia.smma.param.SmmaParams;
import com.veldenia.vvutils.R;

import unnamed.FragmentEventBridge;
import unnamed.RecognitionFragment;

public abstract class RecognizerActivity<T, P> extends AppCompatActivity implements FragmentEventBridge.FragmentEventListener {

    @Override
    public void finish() {
        RecognitionFragment rf = getRecognizerFragment();
        // With no fragment found, no result is set and the caller gets the default result.
        if (rf != null) {
            int rCode = rf.getResultCode();
            Intent rData = rf.getResultIntent();
            setResult(rCode, rData);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hide the action bar and force the UI to full screen
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
        // Zero resource ids disable the enter and exit animations.
        overridePendingTransition(0, 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Locking keeps the current orientation, so rotating the device does not recreate the
        // activity and its fragment.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        setContentView(getLayoutId());

        // The fragment lookup needs the layout inflated above; a layout without a
        // RecognitionFragment under that id, or a fragment with no arguments bundle, makes this
        // line throw a NullPointerException.
        final Bundle rfArgs = getRecognizerFragment().getArguments();
        rfArgs.putParcelable(SmmaParams.FIELD_NAME,
                getIntent().<SmmaParams>getParcelableExtra(SmmaParams.FIELD_NAME));
    }

    public RecognitionFragment getRecognizerFragment() {
        RecognitionFragment rf = null;
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.recognizer_fragment);
        // Returns null when nothing has that id or the fragment has another type.
        if (f instanceof RecognitionFragment) {
            rf = (RecognitionFragment) f;
        }
        return rf;
    }

    public abstract int getLayoutId();

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }


}
