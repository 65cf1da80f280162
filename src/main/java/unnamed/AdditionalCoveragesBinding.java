/*
 * Binds a layout rooted in a NestedScrollView to an InsurancePackViewModel. It shows the plan name
 * in title, shows or hides aditionals from hasAditionalCoverages, and keeps the monthValue text in
 * two-way sync with monthValueFormat. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views each bit covers. Bit 0x1 means monthValueFormat changed, 0x2
 * means a new view model, and 0x4 means full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class AdditionalCoveragesBinding extends PackDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the 18-slot bindings array; slots 0 to 3 are not
     * listed and are found through binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = sViewsWithIds = new SparseIntArray();
        sparseIntArray.put(2131363303, 4);
        sparseIntArray.put(2131364067, 5);
        sparseIntArray.put(2131364068, 6);
        sparseIntArray.put(2131364281, 7);
        sparseIntArray.put(2131364351, 8);
        sparseIntArray.put(2131364836, 9);
        sparseIntArray.put(2131362395, 10);
        sparseIntArray.put(2131363147, 11);
        sparseIntArray.put(2131365280, 12);
        sparseIntArray.put(2131365684, 13);
        sparseIntArray.put(2131362230, 14);
        sparseIntArray.put(2131364523, 15);
        sparseIntArray.put(2131364518, 16);
        sparseIntArray.put(2131363127, 17);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    /**
     * Inverse listener for two-way binding: it copies the current monthValue text into
     * viewModel.monthValueFormat, and does nothing when the view model or that field is null.
     */
    public InverseBindingListener monthValueandroidTextAttrChanged;
    /**
     * Pending-change bits, read and written only inside synchronized (this); executeBindings shows
     * which views each bit refreshes.
     */
    public long mDirtyFlags;

    public AdditionalCoveragesBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Collects the root and its child views into an 18-slot array, indexed through binding
        // tags and sViewsWithIds, which the private constructor then casts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private AdditionalCoveragesBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 1 passed to the base class is the number of observable fields this binding tracks:
        // monthValueFormat, registered as local field 0.
        super(bindingComponent, view, 1, (RecyclerView) bindings[14], (LinearLayout) bindings[2], (CustomFontButton) bindings[10], (CustomFontButton) bindings[17], (LinearLayout) bindings[11], (LinearLayout) bindings[4], (CustomFontTextView) bindings[5], (CustomFontTextView) bindings[6], (RecyclerView) bindings[7], (RelativeLayout) bindings[8], (CustomFontTextView) bindings[16], (RelativeLayout) bindings[15], (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[9], (LinearLayout) bindings[12], (CustomFontTextView) bindings[1], (CustomFontTextView) bindings[13]);
        this.monthValueandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(AdditionalCoveragesBinding.this.monthValue);
                final InsurancePackViewModel viewModel = AdditionalCoveragesBinding.this.mViewModel;
                final int n2 = false ? 1 : 0;
                int n3;
                if (viewModel != null) {
                    n3 = 1;
                }
                else {
                    n3 = 0;
                }
                if (n3 != 0) {
                    final ObservableField<String> monthValueFormat = viewModel.monthValueFormat;
                    int n4 = n2;
                    if (monthValueFormat != null) {
                        n4 = 1;
                    }
                    if (n4 != 0) {
                        monthValueFormat.set(textString);
                    }
                }
            }
        };
        // invalidateAll at the end overwrites this with 0x4, so the first bind runs as a full
        // invalidation.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        this.aditionals.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.monthValue.setTag(null);
        this.title.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final InsurancePackViewModel viewModel) {
        // The model is stored before the bit is set so the requested rebind reads it; 43 is the
        // same variable id that setVariable accepts.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Marks bit 0x1 and returns true only for field id 0; any other field id is ignored and
     * returns false.
     */
    public final boolean markMonthValueFormatDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final InsurancePackViewModel viewModel = this.mViewModel;
        String s = null;
        int n = 0;
        String s2 = null;

        // Example: after setViewModel alone the bits are 0x2, so title, the visibility of
        // aditionals and the monthValue text are refreshed, but the text watcher is not attached
        // again; after a monthValueFormat change alone (0x1) only the monthValue text is
        // refreshed.
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableField<String> monthValueFormat = null;
            if ((dirtyFlags & 0x6L) != 0L) {
                boolean hasAditionalCoverages = false;
                if (viewModel != null) {
                    hasAditionalCoverages = viewModel.hasAditionalCoverages.get();
                    s2 = viewModel.planName;
                }
                if ((dirtyFlags & 0x6L) != 0L) {
                    if (hasAditionalCoverages) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                int visibility;
                // 0 is View.VISIBLE and 8 is View.GONE; a null view model leaves the flag false,
                // which hides aditionals.
                if (hasAditionalCoverages) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                n = visibility;
            }
            if (viewModel != null) {
                monthValueFormat = viewModel.monthValueFormat;
            }
            // Registers the current field as local field 0 on each pass, so the field of a
            // replaced view model is observed in place of the old one; null clears the
            // registration.
            this.updateRegistration(0, monthValueFormat);
            if (monthValueFormat != null) {
                s = monthValueFormat.get();
            }
        }
        if ((0x6L & dirtyFlags) != 0x0L) {
            this.aditionals.setVisibility(n);
            TextViewBindingAdapter.setText(this.title, s2);
        }
        if ((0x7L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.monthValue, s);
        }
        // Only full invalidation (0x4) attaches the inverse listener, so it is installed once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.monthValue, null, null, null, this.monthValueandroidTextAttrChanged);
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
            // Assigns rather than ORs: any pending 0x1 or 0x2 bits are dropped, but 0x4 already
            // refreshes every view they cover.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0 (monthValueFormat) is registered, so any other id reports no change.
        if (n != 0) {
            return false;
        }
        return this.markMonthValueFormatDirty(n2);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Any other variable id returns false to show it was not handled.
        if (43 == n) {
            this.setViewModel((InsurancePackViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
}
