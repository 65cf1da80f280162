/*
 * Data binding for a layout whose root is a ScrollView; it fills okMsgSubDescription with a label
 * built from the view model's requestNumber. The constructor hands the layout's views to
 * InsuranceSuccessBinding and marks every binding dirty. setViewModel and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * same lock and writes the text when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class RequestNumberBinding extends InsuranceSuccessBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a changed view model and bit 2 a full invalidation. The field starts at -1 so
     * that every bit is set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button2, 2);
        sViewsWithIds.put(R.id.spv_msg_form_title, 3);
        sViewsWithIds.put(R.id.spv_msg_point, 4);
        sViewsWithIds.put(R.id.spv_msg_sub_title, 5);
        sViewsWithIds.put(R.id.spv_next_point, 6);
        sViewsWithIds.put(R.id.spv_ok_buttons, 7);
        sViewsWithIds.put(R.id.spv_ok_cro, 8);
        sViewsWithIds.put(R.id.spv_ok_nle, 9);
        sViewsWithIds.put(R.id.spv_ok_nop, 10);
    }

    public RequestNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven view slots are mapped, indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // mapped holds the layout's views, indexed by their binding position
    private RequestNumberBinding(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        super(bindingComponent, root, 0, (CustomFontButton) mapped[8], (CustomFontButton) mapped[9], (CustomFontButton) mapped[10], (CustomFontButton) mapped[7], (ImageView) mapped[2], (CustomFontTextView) mapped[4], (CustomFontTextView) mapped[6], (CustomFontTextView) mapped[1], (CustomFontTextView) mapped[3], (CustomFontTextView) mapped[5]);

        this.mboundView0 = (ScrollView)mapped[0];
        // Tags are cleared on the two views this binding tracks itself: the root and
        // okMsgSubDescription.
        this.mboundView0.setTag((String)null);

        this.okMsgSubDescription.setTag((String)null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable InsuranceViewModel viewModel) {
        super.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // 43 is the variable id for the view model, the same id that setVariable accepts.
        super.notifyPropertyChanged(43);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes made during the binding
            // pass set fresh bits for the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InsuranceViewModel viewModel = super.mViewModel;
        String msgSubDescriptionNumber = null;

        // Mask 3 covers both bits. A new view model (flags 1) or invalidateAll (flags 2) each give
        // a nonzero result and recompute the text. With a null view model the prefix is joined
        // with a null number.
        long dirtyFlags = flags & 3L;
        if (dirtyFlags != 0L) {
            if (viewModel != null) {
                msgSubDescriptionNumber = viewModel.requestNumber;
            }
            // The fixed request-number prefix is joined with the number by
            // CommonHelpers.concatTwoStrings.
            msgSubDescriptionNumber = CommonHelpers.concatTwoStrings("N\u00famero de solicitud: ", msgSubDescriptionNumber);
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.okMsgSubDescription, msgSubDescriptionNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 2 alone instead of OR-ing it in; executeBindings treats
            // both bits alike, so the text is still refreshed.
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 43 is applied, and a value that is not an InsuranceViewModel throws
        // ClassCastException. Any other id returns false so the caller knows it was ignored.
        if(43 == variableId) {
            this.setViewModel((InsuranceViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
