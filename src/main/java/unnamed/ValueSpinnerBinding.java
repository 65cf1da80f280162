/*
 * Data-binding class for a layout with three guidelines, a header, a title and a value spinner.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding
 * and keeps each view. inflate builds an instance from the layout with the default binding
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ValueSpinnerBinding extends ViewDataBinding {

   @NonNull
    public final Guideline guideline16;

    @NonNull
    public final Guideline guideline17;

    @NonNull
    public final Guideline guideline18;

    @NonNull
    public final TextView header;

    @NonNull
    public final Spinner spinnerValues;

    @NonNull
    public final TextView title;


    public ValueSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline16, Guideline guideline17, Guideline guideline18, TextView header, Spinner spinnerValues, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.guideline18 = guideline18;
        this.header = header;
        this.spinnerValues = spinnerValues;
        this.title = title;
    }



    /**
     * The root is inflated with a null parent and attachToParent set to false, so it is not
     * attached to any view. The caller must add it where it belongs.
     */
    @NonNull
    public static ValueSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // R.layout.custom_spinner_dialog is the layout resource of this binding
        return (ValueSpinnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_spinner_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }



}
