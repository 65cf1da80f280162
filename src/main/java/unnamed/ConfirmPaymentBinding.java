/*
 * Data-binding class for a payment confirmation layout. The static table maps view ids to slots in
 * the array that mapBindings fills, and the constructor casts each slot to its view type and
 * passes them to the superclass. There are no variables or expressions, so binding work reduces to
 * one dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Every access to the flag is synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class ConfirmPaymentBinding extends AutodebitProductsBinding {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array indices 2 through 21 and is filled once in the static block. Slots 0
     * and 1 are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, meaning all dirty; the constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cardsContainer, 2);
        sViewsWithIds.put(R.id.cardsRecyclerView, 3);
        sViewsWithIds.put(R.id.detailPayInstrument, 4);
        sViewsWithIds.put(R.id.mastercard, 5);
        sViewsWithIds.put(R.id.wallet, 6);
        sViewsWithIds.put(R.id.customFontTextView31, 7);
        sViewsWithIds.put(R.id.tittleAssociatedAccount, 8);
        sViewsWithIds.put(R.id.accountSelected, 9);
        sViewsWithIds.put(R.id.seperator1, 10);
        sViewsWithIds.put(R.id.infoContainer, 11);
        sViewsWithIds.put(R.id.topContainer, 12);
        sViewsWithIds.put(R.id.amount, 13);
        sViewsWithIds.put(R.id.btnAddMoney, 14);
        sViewsWithIds.put(R.id.swipeRefresh, 15);
        sViewsWithIds.put(R.id.recyclerviewMovements, 16);
        sViewsWithIds.put(R.id.seperator2, 17);
        sViewsWithIds.put(R.id.accountExp, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.btnConfirm, 20);
        sViewsWithIds.put(R.id.btnCancel, 21);
    }

    public ConfirmPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the slot array, one more than the highest index, 21, used in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ConfirmPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slot order must match the superclass's parameter order. A slot holding the wrong
        // view type throws ClassCastException at these casts.
        super(bindingComponent, root, 0,
                (CustomFontButton) bindings[20],
                (CustomFontButton) bindings[21],
                (LinearLayout) bindings[19],
                (Chip) bindings[6],
                (ChipGroup) bindings[9],
                (Chip) bindings[5],
                (Chip) bindings[4],
                (CustomFontTextView) bindings[15],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[14],
                (ConstraintLayout) bindings[16],
                (ImageView) bindings[18],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[12],
                (CustomFontTextView) bindings[13],
                (FrameLayout) bindings[1],
                (RecyclerView) bindings[17],
                (View) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[10]);
        // Clears the tags these two views carried before the root is tagged with this binding.
        coordinatorLayout.setTag(null);
        progressBar.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
