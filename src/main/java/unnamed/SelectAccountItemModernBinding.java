/*
 * Binds one account row. mapBindings finds the five views with ids, which are handed to the
 * superclass, and the root is kept here. The dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each time under the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for select_account_item_modern, one account row. It has no variables: executeBindings
 * only clears the dirty flag, and the confirmation screens fill the texts.
 */
public class SelectAccountItemModernBinding extends SelectAccountItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.opt_selected, 3);
        sViewsWithIds.put(R.id.txtCuenta, 4);
        sViewsWithIds.put(R.id.txtSaldo, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starting at -1 makes the row count as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SelectAccountItemModernBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SelectAccountItemModernBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in slot order: card, image, radio button, then txtCuenta and
        // txtSaldo.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (ImageView) bindings[2]
                , (RadioButton) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // The root is not listed in sViewsWithIds; it always sits in slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the flag
        // stays set until then.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
