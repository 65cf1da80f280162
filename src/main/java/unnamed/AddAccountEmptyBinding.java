/*
 * Gives typed access to six views of the fragment_oa_debit_empty layout: a button, an image, two
 * guidelines and two text views. Callers get an instance from inflate, which hands the work to the
 * data-binding runtime and casts its result to this abstract type.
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
 * Data-binding class for the fragment_oa_debit_empty layout. Every field is a non-null view from that
 * layout.
 */
public abstract class AddAccountEmptyBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnAddAccount;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final CustomFontTextView subtitle;
    @NonNull
    public final CustomFontTextView title;

    /**
     * Views are stored in parameter order: the first Guideline becomes glineLeft and the second
     * glineRight, and the first text view becomes subtitle and the second title. Swapping the
     * arguments swaps the fields without any error.
     */
    public AddAccountEmptyBinding(Object bindingComponent, View view, int localFieldCount, CustomFontButton customFontButton, ImageView imageView, Guideline guideline, Guideline guideline2, CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.btnAddAccount = customFontButton;
        this.emptyImage = imageView;
        this.glineLeft = guideline;
        this.glineRight = guideline2;
        this.subtitle = customFontTextView;
        this.title = customFontTextView2;
    }

    /**
     * Uses the default binding component. Root may be null, and attachToRoot decides whether the
     * new view is added to root.
     */
    @NonNull
    public static AddAccountEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (AddAccountEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oa_debit_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
