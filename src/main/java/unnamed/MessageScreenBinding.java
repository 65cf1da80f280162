/*
 * Data-binding class for a layout whose root is a ScrollView. A static table places seven child
 * views into slots 1 to 7 of an eight-slot bindings array, and the constructor passes them to the
 * superclass with their concrete widget types. Because no variables are bound, the remaining
 * methods only manage a dirty flag.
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
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class MessageScreenBinding extends SuccessBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363674, 1);
        sViewsWithIds.put(2131363675, 2);
        sViewsWithIds.put(2131363921, 3);
        sViewsWithIds.put(2131365973, 4);
        // This entry uses the named R.id.txtMessage constant; its slot 5 is handed to the
        // superclass as a CustomFontTextView.
        sViewsWithIds.put(R.id.txtMessage, 5);
        sViewsWithIds.put(2131363684, 6);
        sViewsWithIds.put(2131363686, 7);
    }

    @NonNull
    public final ScrollView mboundView0;
    /**
     * The value -1 marks every bit dirty until invalidateAll narrows it to 0x1; executeBindings
     * resets it to 0, which is the value hasPendingBindings tests for.
     */
    public long mDirtyFlags = -1L;

    public MessageScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MessageScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot indexes here must line up with the superclass constructor's parameter order; a
        // wrong index can fail with ClassCastException at these casts.
        super(bindingComponent, root, 0, (Guideline) bindings[1], (Guideline) bindings[2], (CustomFontButton) bindings[6], (CustomFontButton) bindings[7], (ImageView) bindings[3], (CustomFontTextView) bindings[5], (CustomFontTextView) bindings[4]);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
