package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Error step of the face recovery: its host is told when the user asks for information, retries
 * the face capture or enters a code.
 */
public class ErrorRetryFragment extends Fragment {

    public interface ErrorRetryListener {
        void onInfoRequested();

        void onRetryFace();

        void onCodeEntered(String code);
    }
}
