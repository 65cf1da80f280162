/*
 * Data binding for a dialog that shows one message string in okMsgDescription. The constructor
 * maps the layout's views into a seven-slot array, hands them to OkResultBinding, and calls
 * invalidateAll to schedule the first bind. setMessage and invalidateAll mark bits in mDirtyFlags
 * under a lock. executeBindings takes and clears those bits, then sets the description text when
 * either bit is set. No observable fields are bound, so onFieldChange never asks for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogOkMessageBinding extends OkResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 through 6 of the bindings array. The constructor reads slots 0 and
     * 1 as the root layout and the description text.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.mainTitle, 3);
        sViewsWithIds.put(R.id.okTxtButton, 4);
        sViewsWithIds.put(R.id.txtCancel, 5);
        sViewsWithIds.put(R.id.txtSave, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogOkMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogOkMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The views are passed in the order the superclass
        // expects: slots 5, 6, 4, 2, 1, 3.
        super(bindingComponent, root, 0
            , (ar.bramevan.custom.widget.CustomFontButton) bindings[5]
            , (ar.bramevan.custom.widget.CustomFontButton) bindings[6]
            , (ar.bramevan.custom.widget.CustomFontButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[1]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the bound text view are cleared once mapped. setRootTag links this
        // binding to the root, and invalidateAll then queues the first bind.
        this.mboundView0.setTag(null);
        this.okMsgDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces every other bit, including the all-ones starting value,
                // with the full-invalidation flag.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 21 is the id this binding uses for message, as in notifyPropertyChanged below. Any other
        // id returns false and sets nothing.
        if (21 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Setting bit 0 makes the next executeBindings push the new message into the text
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setMessage during binding
            // marks them dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.mMessage;
        // Mask 0x3 covers the message bit and the invalidation bit. Right after construction the
        // flags are 0x2, so the text is set even if message is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.okMsgDescription, message);
        }
    }
    /**
     * Starts with all bits set, but the constructor's call to invalidateAll reduces it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
