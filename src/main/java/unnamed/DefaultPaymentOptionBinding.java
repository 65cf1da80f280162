/*
 * Binds a layout whose adapter view lists payment options to an ArrayAdapter and a
 * CheckListViewModel. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits and updates only the views those bits concern.
 * Bit 0x1 marks the adapter, 0x2 the model and 0x4 a full invalidation. The model is never pushed
 * to the views; it is read only when the user selects an item, and the selection is forwarded to
 * its onSpinnerItemSelected.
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

public class DefaultPaymentOptionBinding extends CheckDetailsBinding implements ItemSelectedAdapter.ItemSelectedCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // Maps layout view ids to slots 2 to 5 of the six-slot array that mapBindings fills.
        sViewsWithIds.put(2131363443, 2);
        sViewsWithIds.put(2131364696, 3);
        sViewsWithIds.put(2131364534, 4);
        sViewsWithIds.put(2131362883, 5);
    }

    // item-selected listener for the spinner
    @Nullable
    public final AdapterViewBindingAdapter.OnItemSelected mCallback31;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;

    public DefaultPaymentOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into an array indexed by slot, which the private
        // constructor casts and hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DefaultPaymentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (MaterialSpinner) bindings[1]
                , (LinearLayout) bindings[2]
                , (CustomFontTextView) bindings[4]
                , (LinearLayout) bindings[3]
        );
        this.defaultPaymentOption.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        // The listener must exist before invalidateAll runs, because the first executeBindings
        // pass attaches it.
        mCallback31 = new ItemSelectedAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-invalidation bit,
            // which makes executeBindings set both the adapter and the listener.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only these two variable ids are handled; any other id returns false, telling the caller
        // that this layout has no such variable.
        if (31 == variableId) {
            setAdapter((android.widget.ArrayAdapter) variable);
        } else if (43 == variableId) {
            setModel((CheckListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable android.widget.ArrayAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // The OR keeps other pending bits. Right after construction the flags are 0x4, so this
            // makes 0x5 and the next pass both sets the adapter and attaches the listener. A later
            // call on its own yields 0x1 and only resets the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable CheckListViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a model change updates no
            // view; the new model is used at the next item selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit that a setter on another
            // thread sets after this point starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.ArrayAdapter adapter = this.mAdapter;
        // The mask 0x5 matches either the adapter bit or a full invalidation, so the adapter is
        // also applied on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.defaultPaymentOption.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation, because the listener object never changes after
            // construction.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.defaultPaymentOption, mCallback31, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, (androidx.databinding.InverseBindingListener) null);
        }
    }

    @Override
    public final void onItemSelected2(int sourceId, android.widget.AdapterView adapterView, android.view.View view, int position, long id) {
        CheckListViewModel model = this.mModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        // While no model is set, selections are ignored.
        if (modelJavaLangObjectNull) {
            model.onSpinnerItemSelected(adapterView, position);
        }
    }

}
