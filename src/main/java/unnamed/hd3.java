package unnamed;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of dialog_tene_en_cuenta_dni, the "keep in mind" tips of the document photo
 * step: three formatted texts, one per step. The concrete binding implements the setters.
 */
public abstract class hd3 extends ViewDataBinding {

    @Bindable
    protected Spanned firstText;

    @Bindable
    protected Spanned secondText;

    @Bindable
    protected Spanned thirdText;

    protected hd3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFirstText(@Nullable Spanned firstText);

    public abstract void setSecondText(@Nullable Spanned secondText);

    public abstract void setThirdText(@Nullable Spanned thirdText);
}
