package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Binding for R.layout.cp. Its fields are assigned once in the constructor, in parameter
 * order.
 */
public abstract class CpBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnCp;
    @NonNull
    public final ImageView ivCp;
    @NonNull
    public final ScrollView svScanDni;
    @NonNull
    public final TextView tvCp;
    @NonNull
    public final TextView tvTitleCp;

    /**
     * The view parameters are positional. Swapping two TextView parameters would still compile but
     * bind the wrong views.
     */
    public CpBinding(Object bindingComponent, View view, int localFieldCount, CustomFontButton btnCp, ImageView ivCp, ScrollView svScanDni, TextView tvCp, TextView tvTitleCp) {
        super(bindingComponent, view, localFieldCount);
        this.btnCp = btnCp;
        this.ivCp = ivCp;
        this.svScanDni = svScanDni;
        this.tvCp = tvCp;
        this.tvTitleCp = tvTitleCp;
    }

    public static CpBinding bind(@NonNull View view) {
        // This binds an already inflated view rather than inflating a new one. The view must come
        // from cp for the cast to hold.
        return (CpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cp);
    }
}
