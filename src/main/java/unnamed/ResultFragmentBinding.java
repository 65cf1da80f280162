/*
 * Data-binding holder for the result_fragment layout, exposing its retry button, result image, two
 * linear layouts and message text as non-null fields. Subclasses pass the views they find to the
 * constructor, which hands the root view and local field count to ViewDataBinding. inflate builds
 * the binding through ViewDataBinding using the default binding component from DataBindingUtil.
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

public abstract class ResultFragmentBinding extends ViewDataBinding {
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

    public ResultFragmentBinding(Object bindingComponent, View view, int localFieldCount, CustomFontButton customFontButton, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, CustomFontTextView customFontTextView) {
        super(bindingComponent, view, localFieldCount);
        this.btnReintetar = customFontButton;
        this.ivResult = imageView;
        this.layoutButtons = linearLayout;
        this.layoutResultTitle = linearLayout2;
        this.tvMessageResult = customFontTextView;
    }

    @NonNull
    public static ResultFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to viewGroup; the default
        // component is used because no component is passed in.
        return (ResultFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.result_fragment, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
