/*
 * Binds a recharge layout by finding its views once and handing them to the superclass as typed
 * fields; it has no variables, so a rebind only clears the dirty state. Construction maps the
 * views, tags the root and calls invalidateAll, which sets a dirty flag and asks for a rebind.
 * executeBindings later resets that flag, and hasPendingBindings reports whether it is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public class RechargeLayoutBinding3 extends PersonalLoansBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null ;

    /**
     * Maps each view's resource id to its slot in the array filled by mapBindings; slot 0 has no
     * entry here and is cast to a ConstraintLayout in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray() ;
    static {
        sViewsWithIds.put( 2131364200,1) ;
        sViewsWithIds.put( 2131364490,2) ;
        sViewsWithIds.put( 2131363120,3) ;
        sViewsWithIds.put( 2131361831,4) ;
        sViewsWithIds.put( 2131365851,5) ;
        sViewsWithIds.put( 2131365845,6) ;
        sViewsWithIds.put( 2131365810,7) ;
        sViewsWithIds.put( 2131365877,8) ;
        sViewsWithIds.put( 2131365859,9) ;
        sViewsWithIds.put( 2131365829,10) ;
        sViewsWithIds.put( 2131365857,11) ;
        sViewsWithIds.put( 2131365839,12) ;
        sViewsWithIds.put( 2131365813,13) ;
        sViewsWithIds.put( 2131365848,14) ;
        sViewsWithIds.put( 2131365817,15) ;
        sViewsWithIds.put( 2131365899,16) ;
        sViewsWithIds.put( 2131365833,17) ;
        sViewsWithIds.put( 2131365835,18) ;
        sViewsWithIds.put( 2131365834,19) ;
        sViewsWithIds.put( 2131365832,20) ;
        sViewsWithIds.put( 2131362546,21) ;
    }

    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * The size 22 covers slot 0 plus the 21 slots listed in sViewsWithIds.
     */
    public RechargeLayoutBinding3( @Nullable DataBindingComponent bindingComponent, @NonNull View view ) {
        // the views are mapped once and handed to the private constructor
        this( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 22, sIncludes, sViewsWithIds ) );
    }

    /**
     * The casts must follow the order of the superclass constructor's parameters, which is why the
     * slot indices are not in ascending order.
     */
    private RechargeLayoutBinding3( DataBindingComponent bindingComponent, View view, Object[] bindings ) {
        super( bindingComponent, view, 0
                , (LinearLayout) bindings[4]
                , (CustomFontButton) bindings[21]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[20]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
        );
        this.rechargeLayout.setTag( null );
        this.setRootTag( view );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized( this ) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            if( mDirtyFlags != 0L )
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable ) {
        // Accepts any variable id and reports success, but nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
        // No observable field is watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized( this ) {
            // Only clears the pending state; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
