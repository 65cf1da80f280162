package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class SearchMenuBinding extends FloatingMenuBinding implements ClickDispatcher.OnClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final OnClickListener checkNewCallback;
    @Nullable
    public final OnClickListener checkSearchCallback;
    // dirty flag
    public long mDirtyFlags = -1;

    public SearchMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the menu in 0 and the two buttons in 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[2],
                (FloatingActionButton) bindings[1], (FloatingActionMenu) bindings[0]);
        this.checkNew.setTag(null);
        this.checkSearch.setTag(null);
        // Tags are cleared once mapBindings has read them.
        this.menu.setTag(null);
        setRootTag(root);
        // listeners
        this.checkNewCallback = new ClickDispatcher(this, 2);
        this.checkSearchCallback = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    // handler callbacks
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Id 1 comes from checkSearchCallback; with no listener set, the click is dropped.
            case 1: {
                // localize variables for thread safety
                OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from checkNewCallback and is handled the same way as id 1.
            case 2: {
                // localize variables for thread safety
                OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void setClickListener(@Nullable OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 17 is the same variable id setVariable accepts, so setting by id and setting by setter
        // notify alike.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, which the constructor calls, so the dispatchers
        // are attached on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.checkNew.setOnClickListener(checkNewCallback);
            this.checkSearch.setOnClickListener(checkSearchCallback);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setClickListener((OnClickListener) variable);
                break;
            default:
                // Ids other than 17 are reported as not handled by this binding.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
