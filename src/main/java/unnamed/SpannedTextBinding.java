/*
 * Binds the dialog_tene_en_cuenta_selfie layout, with one bindable styled-text subtitle that is
 * set through the abstract setSubtitle.
 */
package unnamed;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SpannedTextBinding extends ViewDataBinding {
    @Bindable
    public Spanned subtitle;

    public SpannedTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSubtitle(@Nullable Spanned subtitle);

    @NonNull
    public static SpannedTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so parent layout parameters are not
        // applied and the caller must place the root view where it is shown.
        return (SpannedTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tene_en_cuenta_selfie, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
