/*
 * Binds the result screen's layout for data binding. mapBindings fills 12 slots from the root
 * using the id table. The private constructor hands slots 1 to 11 to ResultFragmentBinding2 as its
 * typed view fields and keeps slot 0, the root LinearLayout, for itself. With no variables to
 * bind, the dirty flag only records whether a rebind is pending: invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings reports it, and executeBindings resets it to 0 without
 * changing any view.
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
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Binding for R.layout.fragment_autodebit_result (the autodebit result screen): the root and the
 * 11 views ResultFragmentBinding2 holds, no variables.
 */
public class AutodebitResultBinding extends ResultFragmentBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set (-1) and is replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot 0 is the root; the views follow in the order the base's constructor takes them.
        sViewsWithIds.put(R.id.btn_go_to_start, 1);
        sViewsWithIds.put(R.id.btn_goto_my_tickets, 2);
        sViewsWithIds.put(R.id.btnToToAutodebits, 3);
        sViewsWithIds.put(R.id.grid_container_layout, 4);
        sViewsWithIds.put(R.id.grid_gradient, 5);
        sViewsWithIds.put(R.id.iv_result, 6);
        sViewsWithIds.put(R.id.layout_buttons, 7);
        sViewsWithIds.put(R.id.layout_result_title, 8);
        sViewsWithIds.put(R.id.rvAutodebitsResult, 9);
        sViewsWithIds.put(R.id.tv_message_result, 10);
        sViewsWithIds.put(R.id.tv_perfect, 11);
    }

    public AutodebitResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 mapped ids; a smaller count would make the private
        // constructor index past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AutodebitResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each id in the layout is a view of the listed type; a different widget
        // under one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0,
                (CustomFontButton) bindings[1],
                (CustomFontButton) bindings[2],
                (CustomFontButton) bindings[3],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (RecyclerView) bindings[9],
                (CustomFontTextView) bindings[10],
                (CustomFontTextView) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so nothing is observed and no change is ever
        // reported.
        return false;
    }
}
