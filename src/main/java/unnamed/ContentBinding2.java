/*
 * Binds a fixed layout of eighteen child views plus a root ConstraintLayout, with no data
 * variables. The public constructor maps the view tree once and hands the resulting array to a
 * private constructor, which casts each slot to the type the base class expects. A single
 * dirty-flag field, guarded by synchronizing on the instance, tracks whether a rebind is pending.
 * Executing bindings only clears that flag, because there are no variables or observed fields to
 * apply.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.R;
import com.google.android.material.appbar.AppBarLayout;

public class ContentBinding2 extends TransferDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.AppBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.TextView, 3);
        sViewsWithIds.put(R.id.TextViewAmount, 4);
        sViewsWithIds.put(R.id.CardView, 5);
        sViewsWithIds.put(2131365893, 6);
        sViewsWithIds.put(R.id.LinearLayout2, 7);
        sViewsWithIds.put(R.id.TV_Profile_Firstname, 8);
        sViewsWithIds.put(R.id.TV_Surname, 9);
        sViewsWithIds.put(R.id.TV_Officer_Name, 10);
        sViewsWithIds.put(R.id.TV_Officer_ID_Name, 11);
        sViewsWithIds.put(R.id.TextView08, 12);
        sViewsWithIds.put(R.id.TV_Profile_NickName, 13);
        sViewsWithIds.put(R.id.TV_Officer_ID, 14);
        sViewsWithIds.put(R.id.TV_MemberNumber, 15);
        sViewsWithIds.put(R.id.CardViewMessage, 16);
        sViewsWithIds.put(R.id.LinearLayoutHeader, 17);
        sViewsWithIds.put(R.id.ButtonPrimary, 18);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 19-slot array using sViewsWithIds; reusing
        // that one array avoids walking the tree again for each cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // Recibe las vistas ya mapeadas una sola vez para pasarlas al constructor base
    private ContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters, and each index must match
        // its slot in sViewsWithIds, or the wrong view is assigned or a ClassCastException is
        // thrown. The 0 tells the base there are no observed local fields, so onFieldChange never
        // fires usefully.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CustomFontButton) bindings[18]
                , (LinearLayout) bindings[17]
                , (CardView) bindings[5]
                , (LinearLayout) bindings[7]
                , (Toolbar) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that the mapping step read from the root layout, so the tag does not
        // remain on the view.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty so the first frame schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; any nonzero value makes
            // hasPendingBindings return true until executeBindings resets it.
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

        // Accepts any variable id and value without storing anything and always reports success.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is applied to the views; clearing the flags is the whole effect and makes
        // hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
