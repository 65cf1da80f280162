/*
 * Data-binding class for a layout that has no variables or expressions. The static table assigns
 * nine view IDs to slots 1 to 9, and mapBindings fills a ten-slot array from the root view. The
 * private constructor passes each slot, cast to its widget type, to the superclass and keeps slot
 * 0 as the root ConstraintLayout. invalidateAll sets a single dirty bit and asks for a rebind,
 * executeBindings only clears the bits, and hasPendingBindings reports whether any bit is still
 * set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonsBinding extends PaymentResultBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The number paired with each ID is its index in the array that mapBindings returns; index
        // 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abPayResult, 1);
        sViewsWithIds.put(R.id.btnPdf, 2);
        sViewsWithIds.put(R.id.ivBrand, 3);
        sViewsWithIds.put(R.id.tvBackCard, 4);
        sViewsWithIds.put(R.id.tvKeep, 5);
        sViewsWithIds.put(R.id.layoutInvoice, 6);
        sViewsWithIds.put(R.id.btnSwapPayment, 7);
        sViewsWithIds.put(R.id.btnNextPayment, 8);
        sViewsWithIds.put(R.id.btnAddReceiptToGallery, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers the root in slot 0 plus the nine IDs in the table, so adding an ID to
        // the table means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 8 comes first
        // here; a cast that does not match the inflated view throws ClassCastException.
        super(bindingComponent, root, 0
                , (ar.bramevan.custom.widget.CustomFontButton) bindings[8]
                , (ar.bramevan.custom.widget.CustomFontButton) bindings[7]
                , (ar.bramevan.custom.widget.CustomFontButton) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[4]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[3]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding against root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this binding has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing; this binding keeps no variable
        // fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the bits is the whole binding
            // step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
