/*
 * Data binding for a check-action screen. It maps nine view slots: slot 1 is the nested binding of
 * the included check view, slot 2 is the clarification text, and slots 3 to 8 are found by id.
 * setCheckDetail and setGuide each set their own dirty bit and request a rebind. executeBindings
 * takes and clears the flags under the lock, pushes the check into the nested binding, fills the
 * guide's texts, visibility and hint, and then runs the nested binding's own pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

/**
 * Binding for check_detail (a quick action on one e-check): the check shows in the included
 * check_detail_view (slot 1); the guide's clarification (slot 2) and button name fill their views, and
 * its optional text shows the reason field under the guide's title.
 */
public class CheckDetailBinding10Impl extends CheckDetailBinding10 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the slot count; the view included in the root (slot 0) is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"check_detail_view"}, new int[]{1}, new int[]{R.layout.check_detail_view});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 8; slot 2 is not in this table and is reached through the tag
        // cleared in the constructor.
        sViewsWithIds.put(R.id.clarification_msg, 3);
        sViewsWithIds.put(R.id.layout_option, 4);
        sViewsWithIds.put(R.id.input_layout_option, 5);
        sViewsWithIds.put(R.id.edit_text_option, 6);
        sViewsWithIds.put(R.id.btn, 7);
        sViewsWithIds.put(R.id.fragment_content, 8);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final CustomFontTextView mboundView2;
    /** 0x1 the check, 0x2 the guide, 0x4 a full rebind. */
    public long mDirtyFlags = -1L;

    public CheckDetailBinding10Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps all 9 slots in one pass over the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CheckDetailBinding10Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: 7 the button, 3 the clarification layout, 1 the
        // nested binding, 6 the edit text, 8 the content, 5 the input layout and 4 the option
        // layout.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[7], (LinearLayout) bindings[3],
                (CheckDetailBinding7) bindings[1], (EditText) bindings[6], (RelativeLayout) bindings[8],
                (CustomTextInputLayout) bindings[5], (LinearLayout) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.detailView);
        this.setRootTag(root);
        // Sets the full-rebind bit 0x4, so the first pass writes every value even when no setter
        // has been called.
        this.invalidateAll();
    }

    @Override
    public void setCheckDetail(@Nullable CheckDetail checkDetail) {
        this.mCheckDetail = checkDetail;
        synchronized (this) {
            // OR keeps any bit already set by the other setter until executeBindings clears them
            // all.
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setCustomerInfo(@Nullable CheckDetailViewModel checkDetailViewModel) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mCustomerInfo = checkDetailViewModel;
    }

    @Override
    public void setGuide(@Nullable CheckDetailViewModel4 checkDetailViewModel4) {
        this.mGuideData = checkDetailViewModel4;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit on the zeroed flags and gets a pass of its own.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x5 is the check bit 0x1 plus the full bit 0x4; after only setGuide the flags are 0x2,
        // and 0x2 & 0x5 = 0, so the nested check is left alone.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.detailView.setCheckDetail(this.mCheckDetail);
        }
        CheckDetailViewModel4 guide = this.mGuideData;
        // 0x6 is the guide bit 0x2 or the full bit 0x4; with a null guide the four views keep
        // their previous values.
        if ((dirtyFlags & 0x6L) != 0L && guide != null) {
            TextViewBindingAdapter.setText(this.mboundView2, guide.clarificationMsg);
            TextViewBindingAdapter.setText(this.btn, guide.btnName);
            // showOptionalText is read once with get() and not observed, so a later change shows
            // only on the next pass that carries bit 0x2 or 0x4.
            this.layoutOption.setVisibility(guide.showOptionalText.get() ? View.VISIBLE : View.GONE);
            this.inputLayoutOption.setHint(guide.titleOption);
        }
        // Runs the nested binding in this same pass, after its check has been set above.
        executeBindingsOn(this.detailView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here.
        return this.detailView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so its own views are rewritten as well.
        this.detailView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
