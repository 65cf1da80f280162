/*
 * Data binding for a collapsible section. Header clicks go through a ClickDispatcher to this
 * binding's onClick, which passes them to the click handler set at the moment of the click. An
 * observable boolean sets the list's visibility and the indicator's selected state. That boolean
 * is registered as local field 0, so its changes arrive through onFieldChange, set bit 1 and are
 * applied on the next executeBindings. Bit 2 needs no view work, because onClick reads the handler
 * only when a click happens.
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

/**
 * Binding of check_detail_cession_section, the cession counterpart of the reference and
 * endorsement sections: the header forwards its clicks to the handler, and the list is shown only
 * while showCessionContent is true. Dirty bits: 1 is showCessionContent, 2 the handler, 4 a full
 * rebind.
 */
public class CheckDetailCessionSectionBinding extends CessionSectionBinding implements ClickDispatcher.OnClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor and set on the header only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    public CheckDetailCessionSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, all found through tags: content 0, header 1, indicator 2 and list 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckDetailCessionSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A localFieldCount of 1 leaves room for the single observable, the loading boolean.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (RecyclerView) bindings[3],
                (RelativeLayout) bindings[1], (ImageView) bindings[2]);
        this.cessionContent.setTag(null);
        this.cessionList.setTag(null);
        this.cessionSectionHeader.setTag(null);
        this.gIndicator.setTag(null);
        setRootTag(root);
        // 1 comes back as sourceId; this binding has only one callback, so onClick ignores it.
        this.mCallback = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reading the field at click time lets a handler set later take effect without setting the
        // listener again.
        View.OnClickListener clickHandler = this.mClickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(view);
        }
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 17 and 28 are the same variable ids that setVariable dispatches on.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean isLoading) {
        // Ties slot 0 to this object, so its changes call onFieldChange; passing a different
        // object replaces the earlier registration.
        updateRegistration(0, isLoading);
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (17 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setLoading((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean reports on set; returning
        // true makes the base class request a rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean isLoading = this.mIsLoading;
        boolean shown = false;
        // 5 is bit 1 or bit 4; a true value gives a VISIBLE list and a selected indicator, while
        // false or a null boolean gives GONE and unselected.
        if ((dirtyFlags & 5L) != 0) {
            if (isLoading != null) {
                shown = isLoading.get();
            }
            this.cessionList.setVisibility(shown ? View.VISIBLE : View.GONE);
            this.gIndicator.setSelected(shown);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Only a full rebind sets the listener, because the listener object never changes.
            this.cessionSectionHeader.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full bit 4 also reapplies visibility, because the check at 1036 includes bit 4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
