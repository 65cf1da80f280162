/*
 * Keeps typed, final references to five views of the fragment_error_digital_card layout, so screen
 * code can use them without id lookups. The static inflate method builds the layout and returns
 * the binding. The data binding subclass passes the views it has found into the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Abstract binding for the fragment_error_digital_card layout; data binding supplies the concrete subclass that
 * fills these view fields.
 */
public abstract class ResultScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnReintetar;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final LinearLayout layoutResultTitle;
    @NonNull
    public final CustomFontTextView tvMessageResult;

    /**
     * The base constructor runs first, recording the root and binding component, and then each
     * view is stored exactly as passed.
     */
    public ResultScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton btnReintetar, ImageView ivResult, LinearLayout layoutButtons, LinearLayout layoutResultTitle, CustomFontTextView tvMessageResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReintetar = btnReintetar;
        this.ivResult = ivResult;
        this.layoutButtons = layoutButtons;
        this.layoutResultTitle = layoutResultTitle;
        this.tvMessageResult = tvMessageResult;
    }

    @NonNull
    public static ResultScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, the root only supplies
        // layout parameters and the inflated view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_error_digital_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
