/*
 * Binds a layout rooted in a ScrollView to the seven views InputAmountBinding holds: a button, a
 * chip group, two guidelines, a horizontal scroll view, a linear layout and a text view.
 * executeBindings only clears the dirty flag and field changes never request a rebind. The
 * constructor maps views once, clears their tags, tags the root with this binding and marks
 * everything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

import com.google.android.material.chip.ChipGroup;

public class ScrollFormDataBinding extends InputAmountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 7; slot 0 is the root, and slot 1, read as the LinearLayout, has
     * no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362592, 2);
        sViewsWithIds.put(2131363674, 3);
        sViewsWithIds.put(2131363675, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(2131363821, 6);
        sViewsWithIds.put(2131362918, 7);
    }

    @NonNull
    public final ScrollView mboundView0;

    public ScrollFormDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScrollFormDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order: slot 2 is the button, slot 7 the chip group and
        // slot 5 the text view.
        super(bindingComponent, root, 0
            , (CustomFontButton) bindings[2]
            , (ChipGroup) bindings[7]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (HorizontalScrollView) bindings[6]
            , (LinearLayout) bindings[1]
            , (CustomFontTextView) bindings[5]
            );
        // layoutInput has its tag cleared, as the root does below.
        this.layoutInput.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings is true until executeBindings resets
                // it to 0.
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
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
