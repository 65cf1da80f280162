/*
 * Connects the inflated result layout to its binding fields. mapBindings collects the root and the
 * id'd views into a six-slot array, and the constructor passes slots 1 to 5 to the superclass and
 * keeps slot 0 for itself. The dirty flags start at -1, invalidateAll sets them to 1 and asks for
 * a rebind, and executeBindings only clears them because nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/** Binding for result_fragment (an e-check operation's result): its five views, no variables; the root is slot 0. */
public class ResultFragmentBindingImpl extends ResultFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the bindings array, so it must match the index cast
        // for that view in the private constructor.
        sViewsWithIds.put(R.id.btn_reintetar, 1);
        sViewsWithIds.put(R.id.iv_result, 2);
        sViewsWithIds.put(R.id.layout_buttons, 3);
        sViewsWithIds.put(R.id.layout_result_title, 4);
        sViewsWithIds.put(R.id.tv_message_result, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange never has work.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[1], (ImageView) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (CustomFontTextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag the layout left on the root now that the view has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole rebind; hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
