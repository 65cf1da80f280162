package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Data-binding class for the R.layout.fragment_forgot_pass_go_to_atm_information layout. Each field holds one view from that layout and
 * is non-null.
 */
public abstract class FpgaBinding extends ViewDataBinding {
    @NonNull

    public final CustomFontButton btnFpga;
    @NonNull

    public final ImageView ivFpga;
    @NonNull

    public final TextView tvMsgFpga;
    @NonNull

    public final TextView tvTitleFpga;

    /**
     * The argument order after localFieldCount must match the field order: button, image, message
     * text, then title text.
     */
    public FpgaBinding(Object bindingComponent, View root, int localFieldCount, CustomFontButton btnFpga, ImageView ivFpga, TextView tvMsgFpga, TextView tvTitleFpga) {
        super(bindingComponent, root, localFieldCount);
        this.btnFpga = btnFpga;
        this.ivFpga = ivFpga;
        this.tvMsgFpga = tvMsgFpga;
        this.tvTitleFpga = tvTitleFpga;
    }

    /**
     * Binds a view that is already inflated. The cast only holds if the view was inflated from
     * R.layout.fragment_forgot_pass_go_to_atm_information.
     */
    public static FpgaBinding bind(@NonNull View view) {
        return (FpgaBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_forgot_pass_go_to_atm_information);
    }
}
