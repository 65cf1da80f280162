/*
 * Exposes the pack detail sheet's views as final fields, so the sheet fills its texts and list and
 * wires its back button directly. The static inflate builds the binding for the layout through the
 * default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data-binding class for the insurance pack detail bottom sheet: the bar with its back button, the
 * pack's title, subtitle and description, and the list of the pack's items.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RelativeLayout bar;
    @NonNull
    public final CustomFontTextView subTitle;
    @NonNull
    public final CustomFontTextView description;
    /**
     * ivBack sits in the bar and is the view a back action is attached to.
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * A RecyclerView shows nothing until it has an adapter and a layout manager, so whoever uses
     * this binding must set them on rvPackDetail.
     */
    @NonNull
    public final RecyclerView rvPackDetail;
    @NonNull
    public final CustomFontTextView title;

    /**
     * The view arguments follow the field order one to one, and _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, RelativeLayout bar, CustomFontTextView subTitle, CustomFontTextView description, ImageView ivBack, RecyclerView rvPackDetail, CustomFontTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.bar = bar;
        this.subTitle = subTitle;
        this.description = description;
        this.ivBack = ivBack;
        this.rvPackDetail = rvPackDetail;
        this.title = title;
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the sheet's view comes back unattached, and attachToRoot adds it to
        // root only when root is given.
        return (BaseDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pack_detail_bottom_sheet, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
