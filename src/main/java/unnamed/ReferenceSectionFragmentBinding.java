/*
 * Binds a collapsible reference section with two variables, an ObservableBoolean for expanded and
 * a click listener. executeBindings uses expanded to set the indicator's selected state and the
 * list's visibility. It also attaches one click callback to the header, which forwards each click
 * to whichever listener is current.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ReferenceSectionFragmentBinding extends ReferenceSectionBinding implements ClickDispatcher.OnClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks expanded, bit 2 the click listener and bit 4 a full rebind. Bits 8 and 16 record
     * which expanded branch was taken. The value is -1 until the constructor's invalidateAll sets
     * it to 4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener mCallback36;

    public ReferenceSectionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReferenceSectionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 passed here is the number of observed local fields; slot 0 is expanded.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (LinearLayout) bindings[0], (RelativeLayout) bindings[1], (RecyclerView) bindings[3]);
        this.gIndicator.setTag(null);
        this.referenceContent.setTag(null);
        this.referenceSectionHeader.setTag(this.referenceSectionHeader.getResources().getString(2131952627));
        this.referencesList.setTag(null);
        this.setRootTag(root);
        // 1 is the sourceId that the dispatcher passes to onClick, which ignores it.
        this.mCallback36 = new ClickDispatcher(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // With no listener set, a click on the header does nothing.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void setExpanded(@Nullable ObservableBoolean expanded) {
        // Registering under local field 0 makes changes to the ObservableBoolean reach
        // onFieldChange.
        this.updateRegistration(0, expanded);
        this.mExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 30 and 17 are the same ids that setVariable maps to expanded and to the click listener.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // executeBindings never tests bit 2, because the header callback reads the listener at
            // click time.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableBoolean expanded = this.mExpanded;
        int expandedPropertyIndex = 0;
        int listVisibility = 0;
        // Mask 5 is bits 1 and 4. Example: after setExpanded with a true value, dirty is 1, the
        // index becomes 1, bit 16 is set and the visibility is 0.
        if ((5L & dirtyFlags) != 0L) {
            // A null expanded is treated as collapsed, so the list ends up GONE.
            if (expanded != null) {
                expandedPropertyIndex = expanded.get() ? 1 : 0;
            }

            if ((5L & dirtyFlags) != 0L) {
                if (expandedPropertyIndex != 0) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // The list is hidden (GONE) while the section is collapsed.
            if (expandedPropertyIndex != 0) {
                listVisibility = 0;
            } else {
                listVisibility = 8;
            }
        }

        if ((5L & dirtyFlags) != 0L) {
            this.gIndicator.setSelected(expandedPropertyIndex != 0);
            this.referencesList.setVisibility(listVisibility);
        }

        // Bit 4 is set only by invalidateAll, so the header listener is attached on a full rebind
        // and not when expanded changes.
        if ((4L & dirtyFlags) != 0L) {
            this.referenceSectionHeader.setOnClickListener(this.mCallback36);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but mask 5 still includes it, so the expanded values are
            // recomputed as well.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public final boolean onExpandedChanged(int fieldId) {
        boolean changed = true;
        // Only fieldId 0 marks expanded dirty. Any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the expanded ObservableBoolean, is observed.
        return localFieldId != 0 ? false : this.onExpandedChanged(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.setClickListener((android.view.View.OnClickListener) value);
        } else if (30 == variableId) {
            this.setExpanded((ObservableBoolean) value);
        } else {
            // An unknown variable id leaves the binding unchanged and reports false.
            variableSet = false;
        }

        return variableSet;
    }
}
