/*
 * Data-binding class for a layout whose ConstraintLayout root holds one WebView. There are no
 * variables, so executeBindings only clears the dirty flag and setVariable returns true for any
 * ID. The public constructor maps two slots, the root at 0 and the WebView at 1 through
 * sViewsWithIds. The private constructor passes the WebView to the superclass and keeps the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding3 extends WebViewBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public WebViewBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View viewRoot) {
        // The 2 slots are the root plus the WebView.
        this(dataBindingComponent, viewRoot, mapViews(dataBindingComponent, viewRoot, 2, WebViewBinding3.sIncludes, WebViewBinding3.sViewsWithIds));
    }

    // The bound views are mapped once and handed to the superclass.
    private WebViewBinding3(DataBindingComponent dataBindingComponent, View viewRoot, Object[] views) {
        super(dataBindingComponent, viewRoot, 0, (WebView) views[1]);
        // Starts with all bits set; invalidateAll then sets the flag to 1 and asks for a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view, int numBindings, ViewDataBinding.IncludedLayouts includedLayouts, SparseIntArray sparseIntArray) {
        return ViewDataBinding.mapBindings(dataBindingComponent, view, numBindings, includedLayouts, sparseIntArray);
    }

    @Override
    public void executeBindings() {
        // Synchronized like hasPendingBindings and invalidateAll, so changes to the flag from
        // other threads are seen consistently.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    static {
        // Maps the WebView's ID to slot 1 of the mapped array.
        sViewsWithIds.put(2131366111, 1);
    }
}
