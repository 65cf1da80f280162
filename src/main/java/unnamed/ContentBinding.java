/*
 * Data-binding class for a layout whose root is a ScrollView and which holds a button, two
 * guidelines, an image and three text views. It declares no variables or observed fields, so a
 * binding pass only clears the dirty flag. Views are located once through a static id-to-slot
 * table and passed to the superclass constructor.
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

import butterknife.R;

public class ContentBinding extends SuccessScreenBinding3 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ScrollView mboundView0;

    public static Object[] mapBindings(DataBindingComponent component, View view) {
        // 8 is the number of slots: slot 0 is the root ScrollView, and slots 1 to 7 are the ids
        // registered in the static block.
        return ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds);
    }
    private ContentBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (CustomFontButton) objects[1], (Guideline) objects[3], (Guideline) objects[4], (ImageView) objects[2], (CustomFontTextView) objects[6], (CustomFontTextView) objects[7], (CustomFontTextView) objects[5]);
        // -1 sets every dirty bit. invalidateAll then sets it to 1 and schedules the first rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ScrollView) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if( this.mDirtyFlags != 0 ) {
                return true;
            } else {
                return false;
            }
        }
    }

    public ContentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view));
    }

    static {
        sIncludes = null;
        // Each view id maps to a slot in the objects array. Slot numbers must match the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362511, 1);
        sViewsWithIds.put(2131363916, 2);
        sViewsWithIds.put(2131363674, 3);
        sViewsWithIds.put(2131363675, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(2131365429, 6);
        sViewsWithIds.put(2131365430, 7);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound expressions, executing bindings only marks everything clean.
            this.mDirtyFlags = 0L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }
}
