/*
 * Data binding for a layout with a scroll view root and one text view that shows a Spanned
 * subtitle. Setting the subtitle marks a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the dirty bits under the lock and pushes the subtitle into the text view.
 */
package unnamed;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SpannedTextBinding2 extends SpannedTextBinding  {

    // Included layouts
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // Views
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final TextView mboundView1;

    // Staleness
    public long mDirtyFlags = -1L;

    public SpannedTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped from the root: index 0 is the scroll view and index 1 the text
        // view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Variable id 37 is the subtitle; any other id is reported as not handled.
        if (37 == variableId) {

            this.setSubtitle((Spanned) variableValue);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable Spanned subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Spanned subtitle;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset inside the lock, so changes made while binding mark a
            // fresh rebind.
            mDirtyFlags = 0;
        }
        subtitle = this.subtitle;
        // Mask 0x03 covers both bits, so either a subtitle change (1) or a full invalidate (2)
        // updates the text.
        if ((dirtyFlags & 0x03L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
    }
}
