/*
 * Fragment that looks for a FragmentEventListener on attach, first on the host activity and then
 * on the parent fragment, unless a listener was already assigned. It records whether it found the
 * listener itself, so onDetach clears only a listener it found and keeps one set from outside.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.slf4j.LoggerFactory;

public class FragmentEventBridge extends Fragment {

    public interface FragmentEventListener {
    }

    public FragmentEventListener listener;
    /**
     * True only while the current listener was looked up in onAttach rather than assigned from
     * outside.
     */
    public boolean ownsListener = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (listener == null) {
            ownsListener = true;
            if (activity instanceof FragmentEventListener) {
                this.listener = (FragmentEventListener) activity;
            } else {

                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof FragmentEventListener) {
                    this.listener = (FragmentEventListener) parentFragment;
                } else {
                    // If neither qualifies, the listener stays null and only a warning is logged,
                    // but ownsListener remains true.
                    LoggerFactory.getLogger(getClass()).warn("no FragmentEventListener set");
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (ownsListener) {
            listener = null;
            ownsListener = false;
        }
    }
}
