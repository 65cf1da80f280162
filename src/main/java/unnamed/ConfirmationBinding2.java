/*
 * Data-binding holder for the successful-scan layout that exposes its button, image and two text
 * views as final fields, each set once by the constructor. The static bind attaches an already
 * inflated view rather than inflating a new one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public abstract class ConfirmationBinding2 extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnNext;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView9;

    public ConfirmationBinding2(Object bindingComponent, View view, int localFieldCount, CustomFontButton customFontButton, ImageView imageView, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.btnNext = customFontButton;
        this.imageView15 = imageView;
        this.textView4 = textView;
        this.textView9 = textView2;
    }

    public static ConfirmationBinding2 bind(@NonNull View view) {
        // Looks up the binding for the given view with the fixed layout id and the default binding
        // component, then casts it to this type.
        return (ConfirmationBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_document_sdk_successful_scan);
    }
}
