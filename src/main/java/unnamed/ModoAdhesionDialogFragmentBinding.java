package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the MODO adhesion slide for a customer who already has MODO: the two highlighted
 * subtitles, the "do not show again" box, the button to the MODO manager and the close button.
 */
public abstract class ModoAdhesionDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView subtitle2;
    @NonNull
    public final View checkboxDontShowAgain;
    @NonNull
    public final View btnGoToManager;
    @NonNull
    public final View close;

    public ModoAdhesionDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView subtitle, TextView subtitle2, View checkboxDontShowAgain, View btnGoToManager, View close) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.checkboxDontShowAgain = checkboxDontShowAgain;
        this.btnGoToManager = btnGoToManager;
        this.close = close;
    }
}
