/*
 * A data-binding holder for an insurance-type section: one RelativeLayout and three text views,
 * plus a bindable view model. The view model field is annotated @Bindable but set only through
 * setViewModel. Concrete subclasses supply setViewModel, and it may receive null.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class InsuranceTypeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout address;
    @NonNull
    public final CustomFontTextView insuranceDataTitle;
    @NonNull
    public final CustomFontTextView textInsuranceType;
    @NonNull
    public final CustomFontTextView valueInsuranceType;
    /**
     * Holds whatever setViewModel was given last, so it is null until a model is bound.
     */
    @Bindable
    public InsurancePurchaseViewModel mViewModel;

    public abstract void setViewModel(@Nullable InsurancePurchaseViewModel insurancePurchaseViewModel);

    /**
     * The three text views are assigned by position, title then type then value. Swapping two of
     * them compiles but binds the wrong views.
     */
    public InsuranceTypeBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, CustomFontTextView titleView, CustomFontTextView typeView, CustomFontTextView valueView) {
        super(bindingComponent, view, localFieldCount);
        this.address = relativeLayout;
        this.insuranceDataTitle = titleView;
        this.textInsuranceType = typeView;
        this.valueInsuranceType = valueView;
    }
}
