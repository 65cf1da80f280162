/*
 * Binds a form layout whose root is a scroll view, resolving its views once into an array and
 * handing them to the DniFormBinding superclass. The layout declares no variables or observed
 * fields, so binding work is only a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.qualevik.dmds.R;

public class FormContentBinding extends DniFormBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ScrollView mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root and slots 1 to
        // 11 are listed here, which gives the count of 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363630, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(2131365364, 3);
        sViewsWithIds.put(2131363353, 4);
        sViewsWithIds.put(2131364741, 5);
        sViewsWithIds.put(2131363966, 6);
        sViewsWithIds.put(2131363875, 7);
        sViewsWithIds.put(2131362990, 8);
        sViewsWithIds.put(2131362187, 9);
        sViewsWithIds.put(2131362184, 10);
        sViewsWithIds.put(2131363127, 11);
    }

    public FormContentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private FormContentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Views reach the superclass in its parameter order, not slot order: slot 10 goes first,
        // slot 9 second and slot 1 seventh.
        super(dataBindingComponent, view, 0, ((EditText)bindings[10]), ((CustomTextInputLayout)bindings[9]), ((CustomFontTextView)bindings[8]), ((LinearLayout)bindings[2]), ((CustomFontButton)bindings[11]), ((MaterialSpinner)bindings[4]), ((RelativeLayout)bindings[1]), ((EditText)bindings[7]), ((CustomTextInputLayout)bindings[6]), ((CustomFontTextView)bindings[5]), ((CustomFontTextView)bindings[3]));
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ScrollView)bindings[0];
        // Clears the root view's tag once the array has been read.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks bindings as pending; the rebind request is made after the
            // lock is released.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
}
