/*
 * Data-binding holder for an account-selection screen that keeps final references to a continue
 * button, an account spinner, the spinner's label and a top caption, all handed in by the
 * generated binding code.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

public abstract class AccountSelectionBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton continuarBtn;
    @NonNull
    public final MaterialSpinner cuentaSpinner;
    @NonNull
    public final CustomFontTextView spinnerLabel;
    @NonNull
    public final CustomFontTextView topCaption;

    /**
     * The views are stored exactly as given, while the binding component, root view and local
     * field count go unchanged to ViewDataBinding.
     */
    public AccountSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton continuarBtn, MaterialSpinner cuentaSpinner, CustomFontTextView spinnerLabel, CustomFontTextView topCaption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continuarBtn = continuarBtn;
        this.cuentaSpinner = cuentaSpinner;
        this.spinnerLabel = spinnerLabel;
        this.topCaption = topCaption;
    }
}
