/*
 * Maps the success layout's views into OkResultBinding and binds one value, the message string, to
 * the description text. setMessage stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and sets the
 * text when either bit is on. setVariable routes id 21 to setMessage.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Binding for ok_result (the e-check success screen): the message variable (id 21, as in
 * DialogOkMessageBinding) shows in the description (slot 1); the three buttons are the ones
 * SuccessFragment looks up; the root is slot 0.
 */
public class OkResultBindingImpl extends OkResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 must match the casts in the private constructor. The description in slot 1
        // is not listed here; only these five views are found by id.
        sViewsWithIds.put(R.id.image_ok, 2);
        sViewsWithIds.put(R.id.ok_msg_title, 3);
        sViewsWithIds.put(R.id.btnSuccessPage1st, 4);
        sViewsWithIds.put(R.id.btnSuccessPage2nd, 5);
        sViewsWithIds.put(R.id.btnSuccessPage3rd, 6);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /** 0x1 the message, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    public OkResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OkResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so slot 5
        // is passed before slot 4.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[5], (CustomFontButton) bindings[4],
                (CustomFontButton) bindings[6], (ImageView) bindings[2], (CustomFontTextView) bindings[1],
                (CustomFontTextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The description's tag is cleared too, as it is for the root.
        this.okMsgDescription.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized (this) {
            // OR keeps a full rebind (0x2) pending if invalidateAll ran first, rather than
            // overwriting it.
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of property 21 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setMessage that arrives during
            // the text update sets the flag again and gets another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The mask 0x3 covers both bits. After invalidateAll alone (0x2) the text is still set,
        // even to a null message.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.okMsgDescription, this.mMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1, and that does no harm because 0x2 also
            // triggers the text update.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is cast to String, so a non-String value for id 21 throws ClassCastException.
        if (21 == variableId) {
            setMessage((String) variable);
            return true;
        }
        return false;
    }
}
