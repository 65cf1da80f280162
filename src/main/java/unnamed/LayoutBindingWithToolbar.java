/*
 * Binds a screen with an app bar, a toolbar, a scroll view, several text views and a button, all
 * passed to the superclass as plain view references. It declares no variables and observes no
 * fields, so a binding pass only clears the dirty flag and sets nothing in the views from data.
 * The flag exists so that hasPendingBindings reports true until the first executeBindings pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;
import com.google.android.material.appbar.AppBarLayout;

public class LayoutBindingWithToolbar extends PaymentDetailBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // Maps each view id to its slot in the 13-slot array from mapBindings; slot 0, the root,
        // is not listed.
        sViewsWithIds.put(2131362383, 1);
        // The toolbar is referenced through R.id, and the constructor casts its slot 2 to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131365236, 3);
        sViewsWithIds.put(2131364188, 4);
        sViewsWithIds.put(2131365827, 5);
        sViewsWithIds.put(2131365818, 6);
        sViewsWithIds.put(2131365884, 7);
        sViewsWithIds.put(2131365810, 8);
        sViewsWithIds.put(2131365814, 9);
        sViewsWithIds.put(2131365840, 10);
        sViewsWithIds.put(2131365888, 11);
        sViewsWithIds.put(2131362605, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Nonzero from the start, so the binding is pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutBindingWithToolbar(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutBindingWithToolbar(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CustomFontButton) bindings[12]
                , (LinearLayout) bindings[4]
                , (ScrollView) bindings[3]
                , (Toolbar) bindings[2]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[9]
                , (CustomFontTextView) bindings[6]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[7]
                , (CustomFontTextView) bindings[11]
        );
        // The root is kept here rather than in the superclass, and its tag is cleared once it has
        // been located.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be retrieved later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because the only thing to refresh is the pending state
            // itself.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the same lock that invalidateAll uses ends the pending
            // state; no view is updated.
            mDirtyFlags = 0;
        }
    }

}
