package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the MODO adhesion slide for a customer without MODO: the three highlighted subtitles,
 * the button that starts the adhesion and the close button.
 */
public abstract class NoModoAdhesionDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView subtitle2;
    @NonNull
    public final TextView subtitle3;
    @NonNull
    public final View btnValidate;
    @NonNull
    public final View close;

    public NoModoAdhesionDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView subtitle, TextView subtitle2, TextView subtitle3, View btnValidate, View close) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.btnValidate = btnValidate;
        this.close = close;
    }
}
