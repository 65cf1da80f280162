package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the wallet (MODO) dialogs. Full screen, the fragment shows as a dialog and closes
 * itself; otherwise it is an ordinary page embedded in its container (e.g. a carousel slide) and
 * leaves closing to its host.
 */
public abstract class BaseWalletDialogFragment extends DialogFragment {
    public final boolean isFullScreen;

    public BaseWalletDialogFragment(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(isFullScreen);
        if (isFullScreen) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        }
    }
}
