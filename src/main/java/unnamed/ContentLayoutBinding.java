/*
 * Binding for a ConstraintLayout-rooted layout. Twenty-three child ids map to slots 1 to 23 of a
 * 24-slot array, with slot 0 holding the root. The constructor passes the typed views to the
 * superclass in that constructor's parameter order, not in slot order. No variables or observable
 * fields are bound, so invalidateAll only sets one dirty bit and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

public class ContentLayoutBinding extends TcInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are array slots, not argument order. The super call reorders them:
        // doctorDropdownHeader is slot 4 but the first view argument, and law2_photo in slot 23 is
        // passed as the MacroFontButton.
        sViewsWithIds.put(R.id.tcInfoScrollView, 1);
        sViewsWithIds.put(R.id.upperLeft_middle, 2);
        sViewsWithIds.put(R.id.consul_core, 3);
        sViewsWithIds.put(R.id.doctorDropdownHeader, 4);
        sViewsWithIds.put(R.id.law_middle, 5);
        sViewsWithIds.put(R.id.accountant2, 6);
        sViewsWithIds.put(R.id.law_content, 7);
        sViewsWithIds.put(R.id.law, 8);
        sViewsWithIds.put(R.id.accountant3, 9);
        sViewsWithIds.put(R.id.law_content3, 10);
        sViewsWithIds.put(R.id.pharm2, 11);
        sViewsWithIds.put(R.id.law_content2, 12);
        sViewsWithIds.put(R.id.law2, 13);
        sViewsWithIds.put(R.id.pharm3, 14);
        sViewsWithIds.put(R.id.consul_core2, 15);
        sViewsWithIds.put(R.id.law3, 16);
        sViewsWithIds.put(R.id.upperLeft_consul_top3, 17);
        sViewsWithIds.put(R.id.consul_top, 18);
        sViewsWithIds.put(R.id.upperLeft_end2, 19);
        sViewsWithIds.put(R.id.law2_attorney, 20);
        sViewsWithIds.put(R.id.upperLeft_end3, 21);
        sViewsWithIds.put(R.id.law2_top, 22);
        sViewsWithIds.put(R.id.law2_photo, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is root slot 0 plus the 23 mapped ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ContentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange ignoring
        // every change. upperLeft_end2 in slot 19 is passed as a plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (MacroFontButton) bindings[23]
            , (ImageView) bindings[22]
            , (ImageView) bindings[3]
            , (ImageView) bindings[20]
            , (ImageView) bindings[7]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (android.view.View) bindings[19]
            , (ScrollView) bindings[1]
            , (CustomFontTextView) bindings[21]
            , (CustomFontTextView) bindings[17]
            , (CustomFontTextView) bindings[8]
            , (CustomFontTextView) bindings[14]
            , (CustomFontTextView) bindings[11]
            , (CustomFontTextView) bindings[5]
            , (CustomFontTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the rebind is scheduled only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending. requestRebind schedules
                // executeBindings, which resets the flag to 0.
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
        // Accepts any variable id without storing it.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
