/*
 * Data-binding class for a layout holding one WebView under a ConstraintLayout root, with no bound
 * variables. mapBindings fills a two-slot array from sViewsWithIds. mDirtyFlags records pending
 * work: invalidateAll sets it to 1 and asks for a rebind, executeBindings only resets it to 0, and
 * hasPendingBindings checks for a nonzero value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class WebViewBinding extends HubPromosBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.website, 1);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, filled from R.id.website, becomes the parent's WebView, and slot 0 holds the
        // root.
        super(bindingComponent, root, 0, ((WebView) bindings[1]));
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable ID although none are stored, so callers see each set as
        // handled.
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
