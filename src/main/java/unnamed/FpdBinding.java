package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Binding for fragment_forgot_pass_daon_information (implemented by RechargeBinding). Each view
 * field is set once by the constructor, in the order RechargeBinding passes them.
 */
public abstract class FpdBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontButton btnFpd;

    @NonNull
    public final CustomFontButton btnFpdExit;

    @NonNull
    public final ImageView ivFpd;

    @NonNull
    public final LinearLayout llRecommendationsFpd;

    @NonNull
    public final TextView tvMsgFpd;

    @NonNull
    public final TextView tvTitleFpd;

    public FpdBinding(Object object, View view, int localFieldCount, CustomFontButton btnFpd, CustomFontButton btnFpdExit,
                      ImageView ivFpd, LinearLayout llRecommendationsFpd, TextView tvMsgFpd, TextView tvTitleFpd) {
        super(object, view, localFieldCount);
        this.btnFpd = btnFpd;
        this.btnFpdExit = btnFpdExit;
        this.ivFpd = ivFpd;
        this.llRecommendationsFpd = llRecommendationsFpd;
        this.tvMsgFpd = tvMsgFpd;
        this.tvTitleFpd = tvTitleFpd;
    }

    /**
     * Binds an already inflated view through the default component. The view must come from
     * fragment_forgot_pass_daon_information.
     */
    public static FpdBinding bind(@NonNull View view) {
        return (FpdBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_forgot_pass_daon_information);
    }
}
