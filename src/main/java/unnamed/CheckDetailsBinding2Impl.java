/*
 * Links the tray spinner of an e-check list screen to an ArrayAdapter and a CheckListViewModel.
 * setAdapter and setViewModel store their value and raise a dirty bit under synchronized(this).
 * executeBindings then reads and clears the bits, pushes the adapter into the spinner and, on a
 * full rebind only, registers this object as the spinner's selection listener. The view model is
 * never pushed into a view; onItemSelected reads it when a selection happens, so it may be set
 * before or after the first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

/**
 * Binding for check_details2 (an e-check list): the tray spinner shows the adapter and reports the chosen
 * tray to the list's view model; the root is slot 0.
 */
public class CheckDetailsBinding2Impl extends CheckDetailsBinding2 implements AdapterViewBindingAdapter.OnItemSelected {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding tags are found by id and placed in slots 2 to 5; slot 1, the
        // spinner, is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.received_container, 2);
        sViewsWithIds.put(R.id.no_data, 3);
        sViewsWithIds.put(R.id.msg_error, 4);
        sViewsWithIds.put(R.id.check_details_rv, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /** 0x1 the adapter, 0x2 the view model, 0x4 a full rebind. */
    public long mDirtyFlags = -1L;

    public CheckDetailsBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckDetailsBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: recycler 5,
        // spinner 1, text 4, then layouts 3 and 2.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (MaterialSpinner) bindings[1],
                (CustomFontTextView) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.defaultPaymentOption.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with 0x4 alone, so the first pass sets both the adapter and the
        // listener.
        this.invalidateAll();
    }

    @Override
    public void setAdapter(@Nullable ArrayAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CheckListViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * The spinner's onItemSelected: the view model loads the chosen tray. MaterialSpinner reports
     * its hint row as -1, which names no tray.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CheckListViewModel model = this.mViewModel;
        // The model stays null until setViewModel runs, so selections made before then are
        // dropped.
        if (model != null && position >= 0) {
            model.onSpinnerItemSelected(parent, position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: setViewModel after construction gives 0x4|0x2 = 0x6, and 0x6 & 0x5 is 0x4, so
        // the adapter is set, possibly still null. A later setViewModel alone (0x2) touches no
        // view.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.defaultPaymentOption.setAdapter(this.mAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The listener is this object, which never changes, so it only needs registering on a
            // full rebind; the nothing-selected and attribute-change callbacks stay null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.defaultPaymentOption, this, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false; this binding takes its values only through setAdapter and
        // setViewModel.
        return false;
    }
}
