/*
 * Data-binding class for a layout with two custom-font buttons, an image and two text views.
 * Subclasses pass in the inflated views, and bindView returns the binding for a view that is
 * already inflated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Binding for fragment_fail_attempts_daon_information. Each view field is set once by the constructor.
 */
public abstract class FadLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontButton btnFad;

    @NonNull
    public final CustomFontButton btnFadExit;

    @NonNull
    public final ImageView ivFad;

    @NonNull
    public final TextView tvFad;

    @NonNull
    public final TextView tvRecommendationsFad;

    public FadLayoutBinding(Object object, View view, int localFieldCount, CustomFontButton btnFad, CustomFontButton btnFadExit, ImageView ivFad, TextView tvFad, TextView tvRecommendationsFad) {
        // The base class receives the binding component, the root view and localFieldCount, the
        // number of observable fields this binding watches.
        super(object, view, localFieldCount);
        this.btnFad = btnFad;
        this.btnFadExit = btnFadExit;
        this.ivFad = ivFad;
        this.tvFad = tvFad;
        this.tvRecommendationsFad = tvRecommendationsFad;
    }

    /**
     * Binds an already inflated view through the default component. The view must come from
     * fragment_fail_attempts_daon_information.
     */
    public static FadLayoutBinding bindView(@NonNull View view) {
        // ViewDataBinding.bind returns the binding class generated for that layout id. The cast
        // throws if that class is not a FadLayoutBinding.
        return (FadLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fail_attempts_daon_information);
    }
}
