/*
 * Maps twelve view ids of the recharge menu layout to binding slots and hands the found views to
 * RechargeMenuBinding in slot order. It keeps a dirty flag that executeBindings clears without
 * setting any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/** Binding for recharge_menu (the health portal's banner): views only, no variables; the root is slot 0. */
public class RechargeMenuBindingImpl extends RechargeMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a slot from 1 to 12, in the order RechargeMenuBinding's constructor takes
        // its views. For example, goto_traditum maps to slot 1 and is cast to CustomFontButton,
        // and rectangle4 maps to slot 10 as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goto_traditum, 1);
        sViewsWithIds.put(R.id.guideline31, 2);
        sViewsWithIds.put(R.id.guideline55, 3);
        sViewsWithIds.put(R.id.image_card_view, 4);
        sViewsWithIds.put(R.id.image_logo, 5);
        sViewsWithIds.put(R.id.layout_description, 6);
        sViewsWithIds.put(R.id.layoutMenu, 7);
        sViewsWithIds.put(R.id.ok_msg_title, 8);
        sViewsWithIds.put(R.id.rechargeLayout, 9);
        sViewsWithIds.put(R.id.rectangle4, 10);
        sViewsWithIds.put(R.id.text1, 11);
        sViewsWithIds.put(R.id.text2, 12);
    }

    public long mDirtyFlags = -1L;

    public RechargeMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the twelve ids plus the root in slot 0; mapBindings walks the root's
        // view hierarchy to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RechargeMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers. Changing an id's slot without changing its cast here
        // would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3],
                (CardView) bindings[4], (ImageView) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7],
                (CustomFontTextView) bindings[8], (ConstraintLayout) bindings[9], (View) bindings[10],
                (CustomFontTextView) bindings[11], (LinearLayout) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // setRootTag records this binding on the root after slot 0's tag has been cleared, and
        // invalidateAll then schedules the first binding pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the dirty flag. hasPendingBindings then stays
        // false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
