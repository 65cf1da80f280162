/*
 * Data-binding class for a layout rooted in a ScrollView that holds an image, two guidelines, a
 * progress bar and three text views. There are no variables, so executeBindings only clears the
 * dirty flag and setVariable accepts any ID. The public constructor looks up the views once
 * through sViewsWithIds, which puts them in slots 1 to 7 with the root in slot 0. The private
 * constructor hands those views to the superclass and keeps the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

public class ContentScrollBinding2 extends SuccessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ScrollView mboundView0;
    public long mDirtyFlags;

    public ContentScrollBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View viewRoot) {
        // The 8 slots are the root plus the seven views listed in sViewsWithIds.
        this(dataBindingComponent, viewRoot, mapViews(dataBindingComponent, viewRoot, 8, ContentScrollBinding2.sIncludes, ContentScrollBinding2.sViewsWithIds));
    }

    // The bound views are mapped once and handed to the superclass.
    private ContentScrollBinding2(DataBindingComponent dataBindingComponent, View viewRoot, Object[] views) {
        // The superclass takes arguments in a different order from the slots: guidelines from 2
        // and 3, the image from 1, the progress bar from 4, then the text views from 6, 7 and 5.
        super(dataBindingComponent, viewRoot, 0, (Guideline) views[2], (Guideline) views[3], (ImageView) views[1], (ProgressBar) views[4], (CustomFontTextView) views[6], (CustomFontTextView) views[7], (CustomFontTextView) views[5]);
        // Starts with all bits set; invalidateAll, called just below, sets the flag to 1 and
        // requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ScrollView) views[0];
        this.mboundView0.setTag(null);
        // setRootTag links viewRoot to this binding after the root's own tag has been cleared.
        setRootTag(viewRoot);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view, int numBindings, ViewDataBinding.IncludedLayouts includedLayouts, SparseIntArray sparseIntArray) {
        return ViewDataBinding.mapBindings(dataBindingComponent, view, numBindings, includedLayouts, sparseIntArray);
    }

    @Override
    public void executeBindings() {
        // Locking on this pairs with hasPendingBindings and invalidateAll, so reads and writes of
        // the flag from different threads do not interleave.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flag.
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object fieldOwner, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns true for every ID and stores nothing.
        return true;
    }

    static {
        // Keys are view IDs and values are their slots in the array that mapBindings returns; slot
        // 5 uses the title ID from the imported R class.
        sViewsWithIds.put(2131363916, 1);
        sViewsWithIds.put(2131363674, 2);
        sViewsWithIds.put(2131363675, 3);
        sViewsWithIds.put(2131364941, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(2131365429, 6);
        sViewsWithIds.put(2131365430, 7);
    }
}
