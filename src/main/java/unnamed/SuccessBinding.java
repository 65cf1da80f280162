/*
 * Data-binding class for the success layout. It holds typed references to the layout's two
 * guidelines, an image, a progress bar (the field named picture) and three text views, so callers
 * avoid findViewById lookups. inflate is the entry point; the concrete subclass it returns is
 * supplied by the data binding framework.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class SuccessBinding extends ViewDataBinding {
    @NonNull
    public final Guideline glineLeft;

    @NonNull
    public final Guideline glineRight;

    @NonNull
    public final ImageView imageOk2;

    @NonNull
    public final ProgressBar picture;

    @NonNull
    public final CustomFontTextView subtitle;

    @NonNull
    public final CustomFontTextView subtitle2;

    @NonNull
    public final CustomFontTextView title;

    /**
     * bindingComponent and localFieldCount are passed straight to ViewDataBinding; the view
     * references are stored unchanged.
     */
    public SuccessBinding(Object bindingComponent, View root, int localFieldCount, Guideline glineLeft, Guideline glineRight, ImageView imageOk2, ProgressBar picture, CustomFontTextView subtitle, CustomFontTextView subtitle2, CustomFontTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.glineLeft = glineLeft;
        this.glineRight = glineRight;
        this.imageOk2 = imageOk2;
        this.picture = picture;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.title = title;
    }

    @NonNull
    public static SuccessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default component. The cast holds only while R.layout.success is
        // bound to this class.
        return (SuccessBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.success, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
