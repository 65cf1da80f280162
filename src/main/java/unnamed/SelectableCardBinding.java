/*
 * Data binding for a selectable card row. The public constructor maps the inflated view tree into
 * six slots using the static id table, and the private constructor hands slots 1 to 5 to the
 * superclass and keeps slot 0 as the root layout. The binding has no variables or observed fields,
 * so setVariable reports true for any id, onFieldChange reports false, and executeBindings only
 * clears the dirty flag.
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

public class SelectableCardBinding extends SelectAddCardItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Any nonzero value, including the initial -1, means a rebind is pending; invalidateAll sets
     * it to 1 and executeBindings sets it to 0, and every access locks on this object.
     */
    public long mDirtyFlags = -1L;

    public SelectableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SelectableCardBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, 0, (TextView) binds[4], (TextView) binds[5], (MaterialCardView) binds[1],
                (ImageView) binds[2], (RadioButton) binds[3]);
        this.mboundView0 = (ConstraintLayout)binds[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty and requesting a rebind makes the first executeBindings run
        // without any caller asking for it.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    static {
        sIncludes = null;
        // Index 0 is left out of the table because it belongs to the root view passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.imageViewCard, 2);
        sViewsWithIds.put(R.id.opt_selected, 3);
        sViewsWithIds.put(R.id.cardDetail1, 4);
        sViewsWithIds.put(R.id.cardDetail2, 5);
    }
}
