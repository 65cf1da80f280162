/*
 * Binding for fullscreen_dialog_view that maps the root frame plus the icon, title, caption and
 * accept button into FullscreenDialogBinding2's fields. mapBindings fills the slots from
 * sViewsWithIds, and the private constructor casts each slot and passes it to the base.
 * invalidateAll marks the binding dirty, and hasPendingBindings reports dirty until
 * executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

/**
 * Binding for fullscreen_dialog_view, included by the capture screens. It has no variables:
 * executeBindings only clears the dirty flag. The root frame is slot 0.
 */
public class FullscreenDialogViewBinding extends FullscreenDialogBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids come from com.qualevik.dmds.R, so the views in the inflated layout must carry
        // ids from that resource package to be found.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.caption, 3);
        sViewsWithIds.put(R.id.aceptar_btn, 4);
    }
    /**
     * All bits set until invalidateAll, which runs at the end of construction, narrows the flag to
     * 1.
     */
    public long mDirtyFlags = -1L;

    public FullscreenDialogViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FullscreenDialogViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: the button
        // is slot 4, the caption 3, the root frame 0, the icon 1 and the title 2.
        super(bindingComponent, root, 0
                , (CustomFontButton) bindings[4]
                , (CustomFontTextView) bindings[3]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[1]
                , (CustomFontTextView) bindings[2]
        );
        // fullscreenRoot is the base field that received bindings[0], the root frame.
        this.fullscreenRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
