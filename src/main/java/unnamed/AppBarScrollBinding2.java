/*
 * Data binding for a layout with an app bar, a toolbar and scrolling content that binds no
 * variables. It maps the layout's views into slots once, hands them to the base class, and keeps
 * only a dirty flag so that a rebind request can be tracked and cleared. The root ConstraintLayout
 * sits in slot 0 and the other fifteen views in slots 1 to 15.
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

public class AppBarScrollBinding2 extends CessionAdhesionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Keys are view ids and values are slot indexes into the array that mapBindings fills;
        // slot 0 is left for the root, so sixteen slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362383, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131365236, 3);
        sViewsWithIds.put(2131364188, 4);
        sViewsWithIds.put(2131365827, 5);
        sViewsWithIds.put(2131365818, 6);
        sViewsWithIds.put(2131365890, 7);
        sViewsWithIds.put(2131365810, 8);
        sViewsWithIds.put(2131365809, 9);
        sViewsWithIds.put(2131365808, 10);
        sViewsWithIds.put(2131365807, 11);
        sViewsWithIds.put(2131362667, 12);
        sViewsWithIds.put(2131364301, 13);
        sViewsWithIds.put(2131365860, 14);
        sViewsWithIds.put(2131362606, 15);
    }

    public AppBarScrollBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared by every constructor argument.
    private AppBarScrollBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base constructor's parameter order; a slot
        // holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (CustomFontButton) bindings[15],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[13],
                (ScrollView) bindings[3],
                (Toolbar) bindings[2],
                (CustomFontTextView) bindings[11],
                (CustomFontTextView) bindings[10],
                (CustomFontTextView) bindings[9],
                (CustomFontTextView) bindings[8],
                (CustomFontTextView) bindings[6],
                (CustomFontTextView) bindings[5],
                (CustomFontTextView) bindings[14],
                (CustomFontTextView) bindings[7]);
        // All bits stay set until invalidateAll narrows the value to 1 and schedules the first
        // bind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        // Accepts any id without storing anything, since there are no variables to hold.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag; there are no expressions to evaluate, so a bind pass changes
        // no view.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }
}
