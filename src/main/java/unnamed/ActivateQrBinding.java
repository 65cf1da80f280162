/*
 * Holds typed references to the views of the fragment_info layout so screen code can reach them
 * without looking up ids. The static inflate method builds the view tree and returns the binding.
 * The concrete subclass made by data binding passes in the views it has found, and the constructor
 * stores them once the base class has recorded the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Abstract binding for the fragment_info layout; data binding supplies the concrete subclass that
 * fills these view fields.
 */
public abstract class ActivateQrBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton activateQr;
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final ImageView imageSuccessActivated;
    @NonNull
    public final CustomFontTextView txtMessage;

    /**
     * The base constructor runs first, so the root and binding component are set before any view
     * field is assigned. Each view is stored unchanged.
     */
    public ActivateQrBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton activateQr, Guideline glineLeft, Guideline glineRight, ImageView imageSuccessActivated, CustomFontTextView txtMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activateQr = activateQr;
        this.glineLeft = glineLeft;
        this.glineRight = glineRight;
        this.imageSuccessActivated = imageSuccessActivated;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static ActivateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil. When attachToRoot is false, the
        // root only supplies layout parameters and the new view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
