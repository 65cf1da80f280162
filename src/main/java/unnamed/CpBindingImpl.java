/*
 * Binds the cp layout by mapping its button, image and two text views into slots 1 to 4, with the
 * ScrollView root in slot 0. With no variables or observed fields, the dirty flag only tracks the
 * initial pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Binding of the screen ForgotPassCodeFragment shows for code 15 (cp): its title, image, message
 * and button, in the scroll view at its root. It binds no variables: the fragment sets the texts
 * and listener itself.
 */
public class CpBindingImpl extends CpBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4, plus the root in slot 0, give the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_cp, 1);
        sViewsWithIds.put(R.id.iv_cp, 2);
        sViewsWithIds.put(R.id.tv_cp, 3);
        sViewsWithIds.put(R.id.tv_title_cp, 4);
    }

    public CpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ScrollView (slot 0) is also handed to the superclass as one of its view fields;
        // 0 observed fields.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[1], (ImageView) bindings[2], (ScrollView) bindings[0], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
}
