/*
 * Data-binding implementation for a card layout that has no variables and no observable fields.
 * The public constructor has mapBindings place the root and the 19 identified views into a 20-slot
 * array. The private constructor passes slots 1 to 19 to the base binding in order, keeps slot 0
 * as the root and then marks the binding dirty. A rebind only clears the dirty flag, so this class
 * never writes to its views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.R;

/**
 * Binding for payment_method_card_view. It has no variables: executeBindings only clears the
 * dirty flag, and the views are filled by PaymentMethodViewHolder.
 */
public class PaymentMethodCardViewBindingImpl extends PaymentMethodCardViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; a slot changed here must change with
     * the index that the private constructor casts, or the wrong view is cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; 1 to 19 follow the base constructor's order.
        sViewsWithIds.put(R.id.addCardImageView, 1);
        sViewsWithIds.put(R.id.addCardTextView, 2);
        sViewsWithIds.put(R.id.background_image_view, 3);
        sViewsWithIds.put(R.id.bank, 4);
        sViewsWithIds.put(R.id.card_view2, 5);
        sViewsWithIds.put(R.id.creditCardGroup, 6);
        sViewsWithIds.put(R.id.debit_card_group, 7);
        sViewsWithIds.put(R.id.expirationDate, 8);
        sViewsWithIds.put(R.id.framePromo, 9);
        sViewsWithIds.put(R.id.guideBottomNumber, 10);
        sViewsWithIds.put(R.id.guideDueDate, 11);
        sViewsWithIds.put(R.id.guideDueDate2, 12);
        sViewsWithIds.put(R.id.guideTopNumber, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.imageView5, 15);
        sViewsWithIds.put(R.id.newCardGroup, 16);
        sViewsWithIds.put(R.id.number_card, 17);
        sViewsWithIds.put(R.id.txtPromo, 18);
        sViewsWithIds.put(R.id.txtTopes, 19);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts with all bits set, and the constructor's invalidateAll lowers it to the single bit 1;
     * zero means no binding is pending.
     */
    public long mDirtyFlags = -1L;

    public PaymentMethodCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, the root in slot 0 plus the 19 ids mapped above; the null includes
        // mean the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PaymentMethodCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root is the number of observable local fields, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (CardView) bindings[5]
                , (Group) bindings[6]
                , (Group) bindings[7]
                , (TextView) bindings[8]
                , (FrameLayout) bindings[9]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[14]
                , (ImageView) bindings[15]
                , (Group) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker the layout left on the root; setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Synchronized on the binding, like invalidateAll and hasPendingBindings, so the flag is
        // always read and written under the same lock.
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
