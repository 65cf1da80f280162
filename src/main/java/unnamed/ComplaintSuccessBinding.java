/*
 * Uses the same dirty-flag scheme as the plain complaint binding, but mapBindings fills 10 slots.
 * The private constructor casts slots 1 to 9 and passes them to QrPaymentResultBinding in slot
 * order, then keeps slot 0 as the root. The static block fills sViewsWithIds during class
 * initialization, so the map is complete before any constructor runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

/**
 * Binding for R.layout.fragment_complaint_success (the complaint success screen): the root and the
 * 9 views QrPaymentResultBinding holds, no variables.
 */
public class ComplaintSuccessBinding extends QrPaymentResultBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; it is created empty and filled by the
     * static block below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot 0 is the root; the views follow in the order the base's constructor takes them.
        sViewsWithIds.put(R.id.detailsQr, 1);
        // If an id is moved to another slot here, the cast at that index in the constructor has to
        // move with it, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.gline_left, 2);
        sViewsWithIds.put(R.id.gline_right, 3);
        sViewsWithIds.put(R.id.gotoHomeBtn, 4);
        sViewsWithIds.put(R.id.image_success_activated, 5);
        sViewsWithIds.put(R.id.txtMessage, 6);
        sViewsWithIds.put(R.id.txtReportedCode, 7);
        sViewsWithIds.put(R.id.txtReportedCode2, 8);
        sViewsWithIds.put(R.id.txtSubtitle, 9);
    }

    public ComplaintSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root in slot 0 plus nine mapped views, so it must exceed the largest slot
        // used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ComplaintSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never reacts.
        // The casts follow the base constructor's parameter types, so a layout with a different
        // view type at one of these ids fails here.
        super(bindingComponent, root, 0,
                (ScrollView) bindings[1],
                (Guideline) bindings[2],
                (Guideline) bindings[3],
                (MacroFontButton) bindings[4],
                (ImageView) bindings[5],
                (CustomFontTextView) bindings[6],
                (CustomFontTextView) bindings[7],
                (CustomFontTextView) bindings[8],
                (CustomFontTextView) bindings[9]);
        // The root is taken after super because the base constructor receives only the nine child
        // views.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 1 marks the single dirty bit; requestRebind then schedules executeBindings,
        // which clears it to 0.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change is reported.
        return false;
    }
}
