/*
 * Connects the result layout's views to the fields of PaymentResultBinding. sViewsWithIds gives
 * each view id its slot in the array that mapBindings fills. The private constructor casts each
 * slot to the type of the matching parent field. The dirty flags only mark a pending pass and
 * clear it, because there is nothing to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Binding for R.layout.fragment_autodebit_accessions_result (PaymentResultBinding's views), which has no variables:
 * the views are mapped, and executeBindings has nothing to set.
 */
public class AutodebitAccessionsResultBinding extends PaymentResultBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot must match the position of its cast below: tv_perfect is slot 11, cast to
        // CustomFontTextView and passed last. A new view needs an entry here, a larger count in
        // mapBindings and a matching cast.
        sViewsWithIds.put(R.id.btnGoAdhesiones, 1);
        sViewsWithIds.put(R.id.btn_go_to_start, 2);
        sViewsWithIds.put(R.id.btn_goto_my_tickets, 3);
        sViewsWithIds.put(R.id.iv_result, 4);
        sViewsWithIds.put(R.id.layout_buttons, 5);
        sViewsWithIds.put(R.id.layoutInfoResult, 6);
        sViewsWithIds.put(R.id.layout_result_title, 7);
        sViewsWithIds.put(R.id.llAlertMsjDebitosActivos, 8);
        sViewsWithIds.put(R.id.tvMessageAlert, 9);
        sViewsWithIds.put(R.id.tv_message_result, 10);
        sViewsWithIds.put(R.id.tv_perfect, 11);
    }

    /**
     * -1 has every bit set until invalidateAll sets the flags to 1; 0 means no pass is pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public AutodebitAccessionsResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the 11 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AutodebitAccessionsResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has a change to
        // handle.
        super(bindingComponent, root, 0
                , (CustomFontButton) bindings[1]
                , (CustomFontButton) bindings[2]
                , (CustomFontButton) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (CustomFontTextView) bindings[9]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[11]);
        // Slot 0 is the root LinearLayout; its plain tag is cleared, and setRootTag then attaches
        // this binding to root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pass as pending and schedules it, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Clearing the flags under the lock ends the pending pass; no view needs setting.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
