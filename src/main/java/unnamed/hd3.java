package unnamed;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for R.layout.dialog_tene_en_cuenta_dni, the document-photo tips: three bindable
 * texts, one per TextView of the layout.
 */
public abstract class hd3 extends ViewDataBinding {
    @Bindable
    @Nullable
    public Spanned firstText;
    @Bindable
    @Nullable
    public Spanned secondText;
    @Bindable
    @Nullable
    public Spanned thirdText;

    public hd3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFirstText(@Nullable Spanned firstText);

    public abstract void setSecondText(@Nullable Spanned secondText);

    public abstract void setThirdText(@Nullable Spanned thirdText);
}
