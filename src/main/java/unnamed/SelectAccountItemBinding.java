/*
 * Data-binding holder for the account selection item layout. It keeps typed, non-null references
 * to the item's card, image, radio button and two text views, which subclasses pass in at
 * construction. The static bind method attaches to a view that has already been inflated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.R;

import com.google.android.material.card.MaterialCardView;

public abstract class SelectAccountItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RadioButton optSelected;
    @NonNull
    public final TextView txtCuenta;
    @NonNull
    public final TextView txtSaldo;

    public SelectAccountItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView materialCardView, ImageView imageView, RadioButton radioButton, TextView txtCuenta, TextView txtSaldo) {
        // localFieldCount is passed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.cardView = materialCardView;
        this.imageView = imageView;
        this.optSelected = radioButton;
        this.txtCuenta = txtCuenta;
        this.txtSaldo = txtSaldo;
    }

    public static SelectAccountItemBinding bind(@NonNull View view) {
        // Uses the default binding component and the select_account_item_modern layout id, so the
        // view is expected to be the root of that layout.
        return (SelectAccountItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_account_item_modern);
    }
}
