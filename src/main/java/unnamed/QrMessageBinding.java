/*
 * Data binding for a layout with a root ConstraintLayout and five id-mapped child views, and no
 * variables or observed fields. The constructor maps the view tree into a six-slot array and hands
 * slots 1 to 5 to the base binding. mDirtyFlags is 1 after invalidateAll and 0 after
 * executeBindings, and hasPendingBindings reports whether it is non-zero. It starts at -1, so a
 * new binding counts as pending.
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

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class QrMessageBinding extends ActivateQrBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Each id maps to the array slot that the private constructor casts. Changing a slot
        // number here requires changing the matching cast there.
        sViewsWithIds.put(R.id.clScanner, 1);
        sViewsWithIds.put(R.id.txtMessage, 2);
        sViewsWithIds.put(R.id.guide_left, 3);
        sViewsWithIds.put(R.id.guide_right, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }

    public QrMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private QrMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: 5 is the button, 3
        // and 4 the guidelines, 1 the ImageView and 2 the text view.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[5], (Guideline) bindings[3], (Guideline) bindings[4], (ImageView) bindings[1], (CustomFontTextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and asks for a rebind, which the base class schedules.
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // The array size 6 covers slot 0 for the root plus the five mapped children.
        return ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Writes and reads of mDirtyFlags are synchronized on this object, so hasPendingBindings
        // sees a consistent value.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
