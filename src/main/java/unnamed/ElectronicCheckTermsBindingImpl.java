/*
 * Binds a ToggleSink view model to the electronic check terms screen. Its cancel and next buttons
 * go through ClickDispatcher and its switch through CheckedChangeListener, and these route back
 * here by source id. mDirtyFlags tracks the work to do: bit 0x1 marks a view model change and bit
 * 0x2 a full invalidation. executeBindings reads and clears the flags, attaches listeners only on
 * a full invalidation, and enables the next button from isCheckedTyC. Clicking next looks up the
 * ECITYC string entry for the activity's functionality in ConfigManager3 and sends an
 * InsertTermsAndConditionsRequest with it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ar.bramevan.custom.echeck.ElectronicCheckTermsAndConditionsActivity;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.virtualWallet.R;

public class ElectronicCheckTermsBindingImpl extends ElectronicCheckTermsBinding implements ClickDispatcher.OnClickCallback, CheckedChangeListener.CheckedChangeTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views without binding expressions to slots 4 to 6 of the bindings
        // array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_bottom_bar, 4);
        sViewsWithIds.put(R.id.textView16, 5);
        sViewsWithIds.put(R.id.switch_label, 6);
    }
    @Nullable
    public final View.OnClickListener mCallback34;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback32;
    @Nullable
    public final View.OnClickListener mCallback33;

    public ElectronicCheckTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array; the private constructor below reads slots 0 to 6
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ElectronicCheckTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the view model, at field 0, is
        // tracked.
        super(bindingComponent, root, 1
            ,(CustomFontButton) bindings[2]
            ,(CustomFontButton) bindings[3]
            ,(SwitchCompat) bindings[1]
            ,(LinearLayout) bindings[0]
            ,(CustomFontTextView) bindings[6]
            ,(LinearLayout) bindings[5]
            ,(WebView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, so views keep no lookup tags.
        this.checkCancelBtn.setTag(null);
        this.checkNextBtn.setTag(null);
        this.checkSwitch.setTag(null);
        this.electronicCheckTycContentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new ClickDispatcher(this, 3);
        mCallback32 = new CheckedChangeListener(this, 1);
        mCallback33 = new ClickDispatcher(this, 2);
        // Sets flag 0x2 so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bits; 0x2 alone still satisfies
                // the 0x3 mask, so the view model is read again too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the only variable id accepted; any other id returns false and leaves the state
        // unchanged.
        if (43 == variableId) {
            setViewModel((ToggleSink) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToggleSink ViewModel) {
        // Registers the observable as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ToggleSink changedViewModel = (ToggleSink) object;
                return onViewModelFieldChange(fieldId);
        }
        return false;
    }
    public final boolean onViewModelFieldChange(int fieldId) {
        // Only fieldId 0 marks the view model dirty; other field ids return false and leave flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during this pass sets
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedTyCGet = false;
        ToggleSink viewModel = this.viewModel;

        // With a null view model, safeUnbox(null) yields false, so the next button is disabled.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.isCheckedTyC
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedTyCGet = ViewDataBinding.safeUnbox(
                        viewModel != null ? Boolean.valueOf(viewModel.isCheckedTyC.get()) : null);
        }
        // Listeners are attached only on a full invalidation, not on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.checkCancelBtn.setOnClickListener(mCallback33);
            this.checkNextBtn.setOnClickListener(mCallback34);
            // No inverse listener is passed, so switch changes reach only mCallback32 and are not
            // written back through the binding.
            CompoundButtonBindingAdapter.setListeners(this.checkSwitch, mCallback32, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkNextBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedTyCGet);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                ToggleSink viewModel = this.viewModel;
                if (viewModel != null) {
                    ((ElectronicCheckTermsAndConditionsActivity) viewModel.mListener).finish();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ToggleSink viewModel = this.viewModel;
                if (viewModel != null) {
                    ElectronicCheckTermsAndConditionsActivity activity = (ElectronicCheckTermsAndConditionsActivity) viewModel.mListener;
                    if (activity == null) {
                        throw new NullPointerException();
                    }
                    // Stays empty if no ECITYC entry exists or the JSON read throws; the request
                    // is still sent with it.
                    String value = "";
                    try {
                        // Find the value stored for the ECITYC entry
                        ConfigManager3 config = ConfigManager3.getInstance();
                        JsonArray entries = (JsonArray) config.getValue(config.buildKey("wf.stringEntries", activity.getFunctionality()));
                        for (int i = 0; i < entries.length(); i++) {
                            if (((JsonObject) entries.get(i)).getJsonObject("stringEntry").getString("key").equals("ECITYC")) {
                                value = ((JsonObject) entries.get(i)).getJsonObject("stringEntry").getString("value");
                                // Setting i to the length ends the loop at the first match.
                                i = entries.length();
                            }
                        }
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                    // The progress dialog is shown before the request, and the request is given
                    // AcceptTermsCallback as its callback.
                    ProgressDialogManager.getInstance().showDialog(activity);
                    AcceptTermsCallback callback = new AcceptTermsCallback(activity);
                    new InsertTermsAndConditionsRequest(value, new ExecutingOperatorBody(BanelcoSessionHelper.getUserId()))
                            .execute(activity.getScreenTitle(), callback);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
