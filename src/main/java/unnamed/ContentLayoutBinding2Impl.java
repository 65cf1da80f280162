/*
 * Binds content_layout by filling five binding slots and forwarding a single variable, the click
 * listener, to the included floating-buttons binding. Setting the listener raises a dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits under the lock, pushes the
 * listener if needed and runs the include's own bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach through to the include, so the two bindings
 * stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ar.bramevan.R;

/**
 * Binding for content_layout (the e-check portfolio): the floating menu include is slot 1 and gets
 * this binding's click listener; the root is slot 0.
 */
public class ContentLayoutBinding2Impl extends ContentLayoutBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root plus four mapped views, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is declared on the root view (index 0), and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"checks_list_floating_buttons"}, new int[]{1},
                new int[]{R.layout.checks_list_floating_buttons});
        sViewsWithIds = new SparseIntArray();
        // Plain views with ids take slots 2 to 4; the private constructor casts each slot to its
        // field by these numbers.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.content_placeholder, 3);
        sViewsWithIds.put(R.id.content_detail, 4);
    }

    @NonNull
    public final FrameLayout mboundView0;
    /** 0x1 the included menu changed, 0x2 clickListener, 0x4 a full rebind. */
    public long mDirtyFlags = -1L;

    public ContentLayoutBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentLayoutBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included binding, which is watched
        // as index 0 in onFieldChange.
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (FrameLayout) bindings[3],
                (FloatingMenuBinding) bindings[1], (Toolbar) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so it is not matched
        // again.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the listener even if it was
        // never set.
        this.invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 17 is the same id setVariable accepts, so property observers and generic setters agree.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared together under the lock; a change made while binding
            // sets new bits and is bound on the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x6 covers a new listener (0x2) or a full rebind (0x4). With only 0x1 set, 0x1 & 0x6 is
        // 0, so the listener is not re-sent, but the include still executes below.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.floatingButtons.setClickListener(this.clickListener);
        }
        executeBindingsOn(this.floatingButtons);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers wait for both bindings.
        return this.floatingButtons.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing is enough, because 0x4 alone already forces the
            // listener push.
            this.mDirtyFlags = 0x4L;
        }
        this.floatingButtons.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        // Only field 0 of the included binding (local index 0) is handled; returning true asks the
        // framework to schedule a rebind.
        if (index == 0 && field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include has its own lifecycle owner, so it must get the owner explicitly.
        this.floatingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 17) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
