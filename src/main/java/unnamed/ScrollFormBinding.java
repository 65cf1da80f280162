/*
 * Binds a layout whose root is a ScrollView. Six child views, including two Guidelines, are
 * located by id and handed to the superclass constructor. No variables are bound, so invalidateAll
 * sets mDirtyFlags to 1 and requests a rebind, hasPendingBindings reports whether the flag is
 * non-zero, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

public class ScrollFormBinding extends AddAccountEmptyBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids resolve against butterknife.R, which is imported above, not the app's own R
        // class. Each maps to its slot, with slot 0 being the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accept, 1);
        sViewsWithIds.put(R.id.ScrollContainer, 2);
        sViewsWithIds.put(R.id.ScrollBar, 3);
        sViewsWithIds.put(R.id.imageQR, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }

    @NonNull
    public final ScrollView mboundView0;

    /**
     * The flag starts at -1 so bindings count as pending before the first run. It is only touched
     * under synchronized(this).
     */
    public long mDirtyFlags = -1;

    public ScrollFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScrollFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 2 and 3 are cast to Guideline, and slots 5 and 6 to CustomFontTextView. The
        // argument order follows the superclass, not the slot numbers.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[1], (ImageView) bindings[4], (Guideline)bindings[2],
                (Guideline) bindings[3], (CustomFontTextView)bindings[6], (CustomFontTextView)bindings[5]);
        mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Every variable id is accepted, but nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
