/*
 * Builds the binding for the general-information layout by looking up ten views in one pass. Slot
 * 0 is the root, and slots 1 to 9 hold the ids mapped below, in the order the base constructor
 * takes them. The dirty flag only records whether a rebind is pending, since nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

/**
 * Binding of the card complaint's general information step (activated_success): its message, the
 * two contact rows and the home button. It binds no variables: the fragment sets the texts and
 * listeners itself.
 */
public class ActivatedSuccessBindingImpl extends ActivatedSuccessBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Its slots must match the casts in the private constructor; for example,
     * gotoHomeBtn at slot 3 is cast to MacroFontButton.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.gline_left, 1);
        sViewsWithIds.put(R.id.gline_right, 2);
        sViewsWithIds.put(R.id.gotoHomeBtn, 3);
        sViewsWithIds.put(R.id.image_success_activated, 4);
        sViewsWithIds.put(R.id.txt_contact, 5);
        sViewsWithIds.put(R.id.txt_contact2, 6);
        sViewsWithIds.put(R.id.txt_contact2_tel, 7);
        sViewsWithIds.put(R.id.txt_contact_tel, 8);
        sViewsWithIds.put(R.id.txtMessage, 9);
    }

    public ActivatedSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns ten entries, the root and the nine ids,
        // indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivatedSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: the base takes two guidelines, the button, the image and then five text
        // views, so each slot is cast to the type of its view in the layout.
        super(bindingComponent, root, 0, (Guideline) bindings[1], (Guideline) bindings[2], (MacroFontButton) bindings[3],
                (ImageView) bindings[4], (CustomFontTextView) bindings[5], (CustomFontTextView) bindings[6],
                (CustomFontTextView) bindings[7], (CustomFontTextView) bindings[8], (CustomFontTextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the root carries this binding; invalidateAll
        // then marks a first, empty rebind as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because invalidateAll sets the
            // flag to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
