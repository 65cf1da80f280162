/*
 * Concrete binding for fragment_awaiting_seller. The public constructor calls mapBindings, which
 * walks the root view and fills an 11-slot array: slot 0 is the root and slots 1 to 10 are looked
 * up through sViewsWithIds. The private constructor casts each slot to the base's field type and
 * stores the root. The dirty flag starts as all bits set. invalidateAll sets it to 1 and requests
 * a rebind, and executeBindings clears it, so hasPendingBindings is true only between those two
 * calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

/**
 * Binding for R.layout.fragment_awaiting_seller. The layout has no variables: the views are only mapped into the
 * base's fields, and executeBindings has nothing to set.
 */
public class FragmentAwaitingSellerBinding extends AwaitingSellerConfirmationBinding {
    /**
     * Null because the layout includes no other layouts through include tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot 0 is the root; the ten views take slots 1 to 10 in the base's field order.
        sViewsWithIds.put(R.id.awaitingSellerToolbar, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.btn_retry, 3);
        sViewsWithIds.put(R.id.gline_left, 4);
        sViewsWithIds.put(R.id.gline_right, 5);
        sViewsWithIds.put(R.id.image_payment_qr, 6);
        sViewsWithIds.put(R.id.loading_content, 7);
        sViewsWithIds.put(R.id.txt_message, 8);
        sViewsWithIds.put(R.id.txt_subtitle_confirmation, 9);
        sViewsWithIds.put(R.id.txt_title_confirmation, 10);
    }

    public FragmentAwaitingSellerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten ids registered in the static block; a smaller count would
        // leave slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAwaitingSellerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (CustomFontButton) bindings[2], (CustomFontButton) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under the instance lock, so a rebind and an
        // invalidation cannot interleave their updates.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }
}
