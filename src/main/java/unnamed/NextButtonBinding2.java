package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Binding for the fragment_document_sdk_scan_step_information layout, holding its single button.
 */
public abstract class NextButtonBinding2 extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnNext;

    public NextButtonBinding2(Object bindingComponent, View view, int localFieldCount, CustomFontButton btnNext) {
        super(bindingComponent, view, localFieldCount);
        this.btnNext = btnNext;
    }

    /**
     * The view must be the root of a fragment_document_sdk_scan_step_information layout for the cast to hold.
     */
    public static NextButtonBinding2 bind(@NonNull View view) {
        return (NextButtonBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_document_sdk_scan_step_information);
    }
}
