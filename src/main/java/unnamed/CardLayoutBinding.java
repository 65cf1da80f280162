/*
 * Binds a layout rooted at a RelativeLayout to sixteen child views, including a card, constraint
 * groups, guidelines, a switch and four text views, and hands them to BaseBinding; with no
 * declared variables, executing bindings only clears the dirty flag and updates no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class CardLayoutBinding extends BaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to a slot in the binding array; slot 0 is the root, and slot 2
        // uses the named R.id.content constant rather than a literal id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364318, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(2131363228, 3);
        sViewsWithIds.put(2131362789, 4);
        sViewsWithIds.put(2131363072, 5);
        sViewsWithIds.put(2131365981, 6);
        sViewsWithIds.put(2131363074, 7);
        sViewsWithIds.put(2131365955, 8);
        sViewsWithIds.put(2131364866, 9);
        sViewsWithIds.put(2131365973, 10);
        sViewsWithIds.put(2131364249, 11);
        sViewsWithIds.put(2131365964, 12);
        sViewsWithIds.put(2131363674, 13);
        sViewsWithIds.put(2131363675, 14);
        sViewsWithIds.put(2131363714, 15);
        sViewsWithIds.put(2131364313, 16);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public CardLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is the root slot plus the sixteen mapped ids, so adding an id means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the BaseBinding parameter order, not slot order: slot 4, the CardView,
        // comes first and slot 6 last.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (View) bindings[11]
                , (LinearLayout) bindings[16]
                , (View) bindings[1]
                , (SwitchCompat) bindings[9]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[12]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[6]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since nothing here observes fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
