package unnamed;

import android.view.View;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Once the fixed-term inputs are accepted (directly or after the confirmation dialog), asks for
 * the result of the form held in the given view.
 */
public class ViewResultBinder implements MacroAppCompatActivity.ResultCallback2<Object> {
    public final FixedTermFragment fragment;
    public final View view;

    public ViewResultBinder(FixedTermFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onResult(Object input) {
        fragment.retryLoad(view, input);
    }
}
