/*
 * Binds an expandable section: an ObservableBoolean shows or hides the list and selects the
 * indicator, and header taps go to a settable click listener. Setters and observable changes OR
 * bits into mDirtyFlags and request a rebind, and executeBindings applies only the updates whose
 * bits are set.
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

import ar.bramevan.virtualWallet.R;

public class EndorsementBindingImpl extends DataBindingBase implements ClickDispatcher.OnClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable
    public final View.OnClickListener mCallback27;
    /**
     * Bit 1 is the expanded state, bit 2 the click listener and bit 4 a full invalidation. It is
     * read and written under synchronized(this).
     */
    public long mDirtyFlags;

    public EndorsementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EndorsementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration slot 0 used by
        // setExpanded.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (RecyclerView) bindings[3], (ImageView) bindings[2], (RelativeLayout) bindings[1]);

        this.mDirtyFlags = -1;

        endorsementContent.setTag(null);

        endorsementList.setTag(null);

        gIndicator.setTag(null);

        referenceSectionHeader.setTag(referenceSectionHeader.getResources().getString(R.string.action_endorsese));

        setRootTag(root);

        mCallback27 = new ClickDispatcher(this, 1);

        // Sets the flags to 4, so the first pass wires the header listener and, because 4 lies in
        // mask 5, also applies the expanded state.
        invalidateAll();
    }

    @Override
    public final void onClick(int index, View view) {
        // The listener is read at click time, so a later setClickListener works without rebinding
        // the header, and a null listener makes the tap do nothing.
        View.OnClickListener callback = this.clickListener;
        boolean flag = (callback != null);
        if (flag) {
            callback.onClick(view);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable ObservableBoolean expanded) {
        // Slot 0 routes changes of this boolean to onFieldChange with localId 0.
        updateRegistration(0, expanded);
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public final boolean onExpandedChanged(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags set during binding are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ObservableBoolean expanded = this.expanded;
        boolean notifyChange = false;
        // Mask 5 covers a changed expanded value or a full invalidation. Example: expanded holds
        // false, so notifyChange stays false, visibility becomes 8 (View.GONE) and the indicator
        // is deselected. A null expanded acts like false.
        boolean hasExpanded = (dirtyFlags & 0x5L) != 0;
        int visibility = 0;
        if (hasExpanded) {
            if (expanded != null) {
                notifyChange = expanded.get();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= notifyChange ? 0x10L : 0x8L;
            }
            if (!notifyChange) {
                visibility = 8;
            }
        }

        if ((0x5L & dirtyFlags) != 0) {
            this.endorsementList.setVisibility(visibility);
            this.gIndicator.setSelected(notifyChange);
        }

        // mCallback27 never changes, so it is set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.referenceSectionHeader.setOnClickListener(mCallback27);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localId, Object object, int fieldId) {
        switch (localId) {
            case 0:
                return onExpandedChanged(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSuccess = true;
        if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (29 == variableId) {
            setExpanded((androidx.databinding.ObservableBoolean) variable);
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }
}
