/*
 * Binds a layout holding a spinner and other views to an ArrayAdapter and a CheckListViewModel.
 * Each setter records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and applies only the work they
 * call for. A spinner selection reaches this object through mCallback30 and is forwarded to
 * whichever view model is set at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

public class DefaultPaymentBinding extends CheckDetailsBinding2 implements ItemSelectedAdapter.ItemSelectedCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed key to the slot it fills, 2 to 5, in the six-slot array that mapBindings
     * builds; slots 0 and 1 are not in this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365079, 2);
        sViewsWithIds.put(2131364696, 3);
        sViewsWithIds.put(2131364534, 4);
        sViewsWithIds.put(2131362883, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4, the
     * full-rebind bit in the mapping at the end of the class.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final AdapterViewBindingAdapter.OnItemSelected mCallback30;

    public DefaultPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are cast to the view types the superclass takes: slot 5 is the RecyclerView, slot 1
     * the spinner and slot 0 the root layout.
     */
    private DefaultPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(RecyclerView) bindings[5]
            ,(MaterialSpinner) bindings[1]
            ,(CustomFontTextView) bindings[4]
            ,(LinearLayout) bindings[3]
            ,(LinearLayout) bindings[2]
        );
        this.defaultPaymentOption.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener is created once here and attached to the spinner only on a full rebind.
        mCallback30 = new ItemSelectedAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Accepts only the ids 31 (adapter) and 43 (view model); any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (31 == variableId) {
                setAdapter((ArrayAdapter) variable);
            }
            else if (43 == variableId) {
                setViewModel((CheckListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets flag 0x1 and notifies property 31; executeBindings then pushes the adapter to the
     * spinner.
     */
    @Override
    public void setAdapter(@Nullable ArrayAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Flag 0x2 causes no view update in executeBindings, because the view model is read only when
     * a selection arrives.
     */
    @Override
    public void setViewModel(@Nullable CheckListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayAdapter adapter = mAdapter;
        // Mask 0x5 pushes the adapter when it changed or on a full rebind. The listener below is
        // attached only on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            this.defaultPaymentOption.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.defaultPaymentOption, mCallback30, null, null);
        }
    }

    @Override
    public final void onItemSelected2(int sourceId, AdapterView parent, View view, int position, long id) {
        // localize variables for thread safety
        CheckListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Selections made before a view model is set, or after it is set to null, are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSpinnerItemSelected(parent, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
