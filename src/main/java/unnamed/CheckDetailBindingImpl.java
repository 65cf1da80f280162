/*
 * Concrete data binding for a ScrollView-rooted layout that shows a check and the beneficiary data
 * held on an identification view model. The static block builds the id table from IDS, so slot
 * numbers follow the IDS order, and the constructor casts the mapped slots in that same order.
 * Both setters store their value, set the single dirty bit and request a rebind. executeBindings
 * clears the bit and rewrites every view from the current check and view model, so one bit is
 * enough for all values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Binding for item_give_check_detail (the cession's confirmation): the check's number, id and
 * amount, and the beneficiary verified and typed on the view model.
 */
public class CheckDetailBindingImpl extends CheckDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block from IDS.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /** The ids in the order of CheckDetailBinding's constructor; slot i + 1 holds the view of ids[i]. */
    public static final int[] IDS = {R.id.address, R.id.amount, R.id.check_id, R.id.confirm_title, R.id.content,
            R.id.echeck_number, R.id.identification_number, R.id.identification_type, R.id.name, R.id.reference_title};

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.address at i = 0 gets slot 1 and R.id.reference_title at i = 9 gets slot 10; slot 0
        // stays for the root.
        for (int i = 0; i < IDS.length; i++) {
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }

    @NonNull
    public final ScrollView mboundView0;
    public long mDirtyFlags = -1L;

    public CheckDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // IDS.length + 1 = 11 slots: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, sIncludes, sViewsWithIds));
    }

    private CheckDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // b[1] to b[10] follow IDS order; b[5] is cast to LinearLayout because IDS[4] is
        // R.id.content, so reordering IDS without reordering these casts hands the wrong views to
        // the base class.
        super(bindingComponent, root, 0, (CustomFontTextView) b[1], (CustomFontTextView) b[2], (CustomFontTextView) b[3],
                (CustomFontTextView) b[4], (LinearLayout) b[5], (CustomFontTextView) b[6], (CustomFontTextView) b[7],
                (CustomFontTextView) b[8], (CustomFontTextView) b[9], (CustomFontTextView) b[10]);
        this.mboundView0 = (ScrollView) b[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setCheckDetail(@Nullable CheckDetail checkDetail) {
        this.mCheckDetail = checkDetail;
        synchronized (this) {
            // Both setters share bit 0x1, because executeBindings rewrites every view whichever
            // value changed.
            this.mDirtyFlags |= 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IdentificationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flag is cleared before the values are read, so a setter that runs after this point
        // sets the bit again and another pass follows.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        CheckDetail detail = this.mCheckDetail;
        IdentificationViewModel viewModel = this.mViewModel;
        // A null check leaves the three check views as they were.
        if (detail != null) {
            this.echeckNumber.setText(detail.checkNumber);
            this.checkId.setText(detail.checkIdentification);
            this.amount.setText(detail.getFormattedAmount());
        }
        if (viewModel != null) {
            // The beneficiary is read once with getValue and not observed, so a later change shows
            // only after a setter or invalidateAll requests another pass.
            Beneficiary beneficiary = viewModel.beneficiaryMutableLiveData.getValue();
            this.name.setText(beneficiary == null ? null : beneficiary.name);
            // The type is shown through its toString; a null type gives empty text.
            this.identificationType.setText(viewModel.typeIdentificationInput == null ? null : viewModel.typeIdentificationInput.toString());
            this.identificationNumber.setText(viewModel.numberIdentificationInput);
            this.address.setText(viewModel.addressInput);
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
            // A single bit is enough because executeBindings never branches on the flags.
            this.mDirtyFlags = 0x1L;
        }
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
