/*
 * Binds the deposit-confirmation layout to a QuickActionsViewModel. Its three buttons get click
 * listeners that route into onClick by source id. gotoDeposit is shown or hidden by the view
 * model's showDeposit ObservableBoolean, and subtitleConfirmation shows its successMsg. Setting
 * the view model or a change to showDeposit sets bits in mDirtyFlags: 1 for showDeposit, 2 for the
 * view model and 4 for a full pass. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class DepositConfirmationBinding extends QuickActionsBinding implements ClickDispatcher.OnClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback39;
    @Nullable
    public final View.OnClickListener mCallback40;
    @Nullable
    public final View.OnClickListener mCallback41;
    public long mDirtyFlags;
    @NonNull
    public final ScrollView mboundView0;

    static {
        // Only views with an id but no binding tag are mapped here, to slots 5–10; slots 0–4 are
        // the root and the four tagged views, found through their layout tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.minstalls, 5);
        sViewsWithIds.put(R.id.reminderSwitch, 6);
        sViewsWithIds.put(R.id.subtitle2, 7);
        sViewsWithIds.put(R.id.title2, 8);
        sViewsWithIds.put(R.id.confirmPinBtnCashPickup, 9);
        sViewsWithIds.put(R.id.confBtnGoToSms, 10);
    }

    public DepositConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, four tagged views and the six ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private DepositConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The third argument 1 reserves one observable-field slot, which is local field id 0 and
        // holds showDeposit. The views are passed in the superclass's parameter order, not in
        // array order.
        super(bindingComponent, root, 1, (CustomFontButton) bindings[9], (CustomFontButton) bindings[10], (CustomFontButton) bindings[2], (CustomFontButton) bindings[3], (CustomFontButton) bindings[4], (ImageView) bindings[5], (CustomFontTextView) bindings[6], (CustomFontTextView) bindings[1], (CustomFontTextView) bindings[8], (CustomFontTextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.gotoDeposit.setTag((Object) null);
        this.gotoEcheck.setTag((Object) null);
        this.gotoStart.setTag((Object) null);
        ScrollView scrollView = (ScrollView) bindings[0];
        this.mboundView0 = scrollView;
        scrollView.setTag((Object) null);
        this.subtitleConfirmation.setTag((Object) null);
        setRootTag(root);
        // Each dispatcher gets this binding and an id. onClick treats 1 as deposit, 2 as echeck
        // and 3 as start, which matches the buttons these listeners are attached to in
        // executeBindings.
        this.mCallback39 = new ClickDispatcher(this, 1);
        this.mCallback41 = new ClickDispatcher(this, 3);
        this.mCallback40 = new ClickDispatcher(this, 2);
        // Sets flag 4, so the first executeBindings attaches the listeners and evaluates every
        // binding.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable QuickActionsViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit 2 is set under it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of variable id 43, the same id that setVariable accepts.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 & 7 and 4 & 6 are both non-zero, so this one bit makes executeBindings run all
            // three blocks.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, showDeposit, is ever registered; returning false for any other id
        // requests no rebind.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean showDeposit = (ObservableBoolean) object;
        return onShowDepositChange(fieldId);
    }

    public final boolean onShowDepositChange(int fieldId) {
        // Field id 0 is the whole-object change that an ObservableBoolean reports when its value
        // is set; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true tells the framework the binding is dirty and should rebind.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than 43 is refused with false and leaves the binding unchanged.
        if (43 != variableId) {
            return false;
        }
        setViewModel((QuickActionsViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int showDepositVisibility;
        long newDirtyFlags;
        String viewModelSuccessMsg;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuickActionsViewModel viewModel = this.viewModel;
        long showDepositDirty = dirtyFlags & 7;
        if (showDepositDirty != 0) {
            // successMsg is read only when bit 2 or 4 is set. If only showDeposit changed (flags
            // 1), it stays null, but the text is not written either because 1 & 6 is 0.
            if ((dirtyFlags & 6) == 0 || viewModel == null) {
                viewModelSuccessMsg = null;
            } else {
                viewModelSuccessMsg = viewModel.successMsg;
            }
            ObservableBoolean showDeposit = viewModel != null ? viewModel.showDeposit : null;
            // Points local field 0 at the current view model's showDeposit, so a replaced view
            // model's flag is observed from now on; a null view model passes null here.
            updateRegistration(0, showDeposit);
            // A missing view model or flag counts as false, which hides the button.
            boolean showDepositGet = showDeposit != null ? showDeposit.get() : false;
            if (showDepositDirty != 0) {
                if (showDepositGet) {
                    // 16 marks the shown branch and 8 the hidden branch.
                    newDirtyFlags = dirtyFlags | 16;
                } else {
                    newDirtyFlags = dirtyFlags | 8;
                }
                dirtyFlags = newDirtyFlags;
            }
            // 0 is View.VISIBLE, 8 is View.GONE
            showDepositVisibility = showDepositGet ? 0 : 8;
        } else {
            // These defaults are never applied: with no bit of 7 set, neither the visibility check
            // nor the text check below passes.
            showDepositVisibility = 0;
            viewModelSuccessMsg = null;
        }
        // The listeners are attached only on a full pass, that is after construction or
        // invalidateAll.
        if ((4 & dirtyFlags) != 0) {
            this.gotoDeposit.setOnClickListener(this.mCallback39);
            this.gotoEcheck.setOnClickListener(this.mCallback40);
            this.gotoStart.setOnClickListener(this.mCallback41);
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: flags 1 with showDeposit now false gives visibility 8, so gotoDeposit is
            // hidden and the message is left untouched.
            this.gotoDeposit.setVisibility(showDepositVisibility);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.subtitleConfirmation, viewModelSuccessMsg);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so clicks do nothing while it is null.
        QuickActionsViewModel viewModel = this.viewModel;
        boolean callbackViewModelNotNull = false;
        boolean viewModelNotNull = viewModel != null;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    QuickActionsViewModel callbackViewModel = this.viewModel;
                    if (callbackViewModel != null) {
                        callbackViewModelNotNull = true;
                    }
                    if (callbackViewModelNotNull) {
                        callbackViewModel.onGotoStartClick();
                    }
                }
            } else if (viewModelNotNull) {
                viewModel.onGotoEcheckClick();
            }
        } else if (viewModelNotNull) {
            viewModel.onGotoDepositClick();
        }
    }
}
