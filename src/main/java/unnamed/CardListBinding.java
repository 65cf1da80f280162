/*
 * Binds a layout whose root is a ScrollView. Its 24 child views are located by id and handed to
 * the superclass constructor. No variables or expressions are bound, so the whole binding cycle
 * only toggles mDirtyFlags. invalidateAll sets the flag to 1 and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class CardListBinding extends RechargeAccountsBinding {

    /**
     * Null tells mapBindings that the layout includes no other layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the slot where mapBindings stores that view. Slot 0 is the root, and
        // slots 1 to 24 are the views listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dec, 1);
        sViewsWithIds.put(R.id.baja, 2);
        sViewsWithIds.put(R.id.dec2, 3);
        sViewsWithIds.put(R.id.fidelidadCara, 4);
        sViewsWithIds.put(R.id.imgFidelidadCara, 5);
        sViewsWithIds.put(R.id.imgBtnFidelidadCara, 6);
        sViewsWithIds.put(R.id.imgSpinnerCarrefourBinc, 7);
        sViewsWithIds.put(R.id.Spinner_CarrefourBinc, 8);
        sViewsWithIds.put(R.id.imgSpinnerCarrefour, 9);
        sViewsWithIds.put(R.id.Spinner_Carrefour, 10);
        sViewsWithIds.put(R.id.dec3, 11);
        sViewsWithIds.put(R.id.CB1, 12);
        sViewsWithIds.put(R.id.clLog_paFalabella, 13);
        sViewsWithIds.put(R.id.imgFalab, 14);
        sViewsWithIds.put(R.id.btnTrshFalab, 15);
        sViewsWithIds.put(R.id.tvHintFalabella, 16);
        sViewsWithIds.put(R.id.btnAdd, 17);
        sViewsWithIds.put(R.id.dec5, 18);
        sViewsWithIds.put(R.id.dec5_1, 19);
        sViewsWithIds.put(R.id.clLog_pa, 20);
        sViewsWithIds.put(R.id.imgpa, 21);
        sViewsWithIds.put(R.id.btnTrshPa, 22);
        sViewsWithIds.put(R.id.imgPaLogo, 23);
        sViewsWithIds.put(R.id.tvHintPa, 24);
    }

    @NonNull
    public final ScrollView mboundView0;

    /**
     * The flag starts at -1, with every bit set, so bindings count as pending until the first
     * executeBindings. All reads and writes happen under synchronized(this).
     */
    public long mDirtyFlags = -1;

    public CardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 25 is the root plus the 24 mapped ids. It must grow if an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private CardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order; for example, the
        // first argument is slot 7. Changing an index in the id map means updating the matching
        // cast here.
        super(bindingComponent, root, 0, (CustomFontButton)bindings[7], (CustomFontButton)bindings[8], (CustomFontButton)bindings[23],
        (CustomFontButton)bindings[16], (CardView)bindings[1], (CardView)bindings[18], (CardView)bindings[10],
                (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[2], (CustomFontTextView)bindings[3],
                (ImageView)bindings[4], (ImageView)bindings[9], (TextView)bindings[6], (ConstraintLayout)bindings[22],
                (ConstraintLayout)bindings[19], (ImageView)bindings[21], (ImageView)bindings[24], (CustomFontTextView)bindings[20],
                (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[11], (ImageView)bindings[13], (ImageView)bindings[17],
                (TextView)bindings[15], (CustomFontTextView)bindings[12]);
        mboundView0 = (ScrollView) bindings[0];
        // This clears the tag the layout used to find the root, and setRootTag then attaches this
        // binding to the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The flag is set to 1 whatever its earlier value was.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Every variable id is accepted, but nothing is stored or bound.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // It never reports a change, so observable fields cannot trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this does, since there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
