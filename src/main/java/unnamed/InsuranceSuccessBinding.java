/*
 * Holds the views of a success screen and the view model bound to it, as an abstract data-binding
 * class whose concrete subclass supplies setViewModel. The constructor passes the binding
 * component, root view and local field count up to ViewDataBinding, then stores each view in a
 * final field. The fields are four navigation buttons, a result image and five text views for the
 * title, number and description lines.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class InsuranceSuccessBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton goInsurances;
    @NonNull
    public final CustomFontButton goNewInsurance;
    @NonNull
    public final CustomFontButton goStart;
    @NonNull
    public final CustomFontButton goTickets;
    @NonNull
    public final ImageView imageOk;
    @NonNull
    public final CustomFontTextView okMsgDescription;
    @NonNull
    public final CustomFontTextView okMsgNumber;
    @NonNull
    public final CustomFontTextView okMsgSubDescription;
    @NonNull
    public final CustomFontTextView okMsgTitle;
    @NonNull
    public final CustomFontTextView okSubmsgDescription;

    @Bindable
    public InsuranceViewModel mViewModel;

    public InsuranceSuccessBinding(Object bindingComponent, View view, int localFieldCount, CustomFontButton goInsurances, CustomFontButton goNewInsurance, CustomFontButton goStart, CustomFontButton goTickets, ImageView imageOk, CustomFontTextView okMsgDescription, CustomFontTextView okMsgNumber, CustomFontTextView okMsgSubDescription, CustomFontTextView okMsgTitle, CustomFontTextView okSubmsgDescription) {
        // The superclass call must come first; the runtime uses the root view and field count to
        // track this layout.
        super(bindingComponent, view, localFieldCount);
        this.goInsurances = goInsurances;
        this.goNewInsurance = goNewInsurance;
        this.goStart = goStart;
        this.goTickets = goTickets;
        this.imageOk = imageOk;
        this.okMsgDescription = okMsgDescription;
        this.okMsgNumber = okMsgNumber;
        this.okMsgSubDescription = okMsgSubDescription;
        this.okMsgTitle = okMsgTitle;
        this.okSubmsgDescription = okSubmsgDescription;
    }

    /**
     * Implemented by the concrete binding; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable InsuranceViewModel insuranceViewModel);
}
