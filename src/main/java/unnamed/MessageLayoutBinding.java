/*
 * Data binding for a message screen in a ConstraintLayout with two guidelines, a button, an image
 * and five text views. It maps ten views into an array and passes slots 1 to 9 to the superclass
 * constructor in the order that constructor expects. Rebinding is tracked with one dirty-flag
 * word, and with no bindable variables, executeBindings only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

import com.qualevik.dmds.R;

public class MessageLayoutBinding extends ActivatedSuccessBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 right away.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Each entry maps a view id to its slot in the bindings array; R.id.txtMessage goes to
        // slot 2, which is passed as the last superclass argument.
        sViewsWithIds.put(2131363921, 1);
        sViewsWithIds.put(R.id.txtMessage, 2);
        sViewsWithIds.put(2131365916, 3);
        sViewsWithIds.put(2131365919, 4);
        sViewsWithIds.put(2131365917, 5);
        sViewsWithIds.put(2131365918, 6);
        sViewsWithIds.put(2131363674, 7);
        sViewsWithIds.put(2131363675, 8);
        sViewsWithIds.put(2131363686, 9);
    }

    public MessageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MessageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the guidelines in slots 7 and 8 come first and
        // slot 2 comes last, so any change to the id table must be matched by these casts.
        super(bindingComponent, root, 0, (Guideline)bindings[7], (Guideline)bindings[8], (MacroFontButton)bindings[9], (ImageView)bindings[1], (CustomFontTextView)bindings[3], (CustomFontTextView)bindings[5], (CustomFontTextView)bindings[6], (CustomFontTextView)bindings[4], (CustomFontTextView)bindings[2]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flag, and again after each
        // invalidateAll.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
