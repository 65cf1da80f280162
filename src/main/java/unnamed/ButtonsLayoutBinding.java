/*
 * Binding for a layout rooted at a ConstraintLayout. mapBindings fills a seven-slot array with the
 * root in slot 0 and six id-mapped views in slots 1 to 6, and the private constructor hands them
 * to the superclass as typed views. No variables are bound, so a rebind only clears the dirty
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ButtonsLayoutBinding extends OkMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the array slot that mapBindings fills for that id. The super call reads
        // slots by number, so dismissNote in slot 5 becomes the second button argument.
        sViewsWithIds.put(R.id.quickReply, 1);
        sViewsWithIds.put(R.id.note_title, 2);
        sViewsWithIds.put(R.id.enableAutoNotification, 3);
        sViewsWithIds.put(R.id.disableAutoNotification, 4);
        sViewsWithIds.put(R.id.dismissNote, 5);
        sViewsWithIds.put(R.id.okNoteImageView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ButtonsLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ButtonsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomFontButton) bindings[4]
            , (CustomFontButton) bindings[5]
            , (CustomFontButton) bindings[3]
            , (ImageView) bindings[1]
            , (CustomFontTextView) bindings[6]
            , (CustomFontTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit, and requestRebind schedules executeBindings, which clears
                // it. hasPendingBindings reports true until that happens.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
