/*
 * Fills the e-check answer screen from two variables. Each setter stores its value, ORs its own
 * dirty bit and asks for a rebind. executeBindings then takes and clears the bits under the lock
 * and refreshes only the groups whose bit, or the full-rebind bit, is set. The constructor maps 22
 * slots, binds the root and calls invalidateAll for a first full pass. No fields are observed
 * (local field count 0, onFieldChange always false), so a change inside a view model shows only
 * after its setter or invalidateAll runs again.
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
import ar.bramevan.communication.services.common.entities.Cession;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

/**
 * Binding for echeck_detail (answering a cession of one e-check): the check of userData fills the
 * number, amount, payment date, state and the cedent's name and CUIT; stepData shows the cedent's
 * block and the reason field under its title when it asks for them; the root is slot 0.
 */
public class EcheckDetailBindingImpl extends EcheckDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root and has no
     * entry. The numbers must agree with the casts in the private constructor, for example
     * R.id.amount at 2 is read as (CustomFontTextView) b[2].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_beneficiary, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.check_id, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.echeck_number, 8);
        sViewsWithIds.put(R.id.edit_text_option, 9);
        sViewsWithIds.put(R.id.fragment_content, 10);
        sViewsWithIds.put(R.id.identification_number, 11);
        sViewsWithIds.put(R.id.identification_number_beneficiary, 12);
        sViewsWithIds.put(R.id.identification_type, 13);
        sViewsWithIds.put(R.id.identification_type_beneficiary, 14);
        sViewsWithIds.put(R.id.identification_type_lbl, 15);
        sViewsWithIds.put(R.id.input_layout_option, 16);
        sViewsWithIds.put(R.id.layout_option, 17);
        sViewsWithIds.put(R.id.name_beneficiary, 18);
        sViewsWithIds.put(R.id.reference_title, 19);
        sViewsWithIds.put(R.id.state, 20);
        sViewsWithIds.put(R.id.title, 21);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /** 0x1 userData, 0x2 stepData, 0x4 a full rebind. */
    public long mDirtyFlags = -1L;

    public EcheckDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private EcheckDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (CustomFontTextView) b[1], (CustomFontTextView) b[2], (CustomFontButton) b[3],
                (CustomFontButton) b[4], (CustomFontTextView) b[5], (LinearLayout) b[6], (CustomFontTextView) b[7],
                (CustomFontTextView) b[8], (EditText) b[9], (RelativeLayout) b[10], (CustomFontTextView) b[11],
                (CustomFontTextView) b[12], (CustomFontTextView) b[13], (CustomFontTextView) b[14],
                (CustomFontTextView) b[15], (CustomTextInputLayout) b[16], (LinearLayout) b[17],
                (CustomFontTextView) b[18], (CustomFontTextView) b[19], (CustomFontTextView) b[20],
                (CustomFontTextView) b[21]);
        this.mboundView0 = (LinearLayout) b[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings enters both groups. While both
        // variables are still null, each group is skipped by its null check and nothing is
        // written.
        this.invalidateAll();
    }

    @Override
    public void setUserData(@Nullable CheckDetailViewModel userData) {
        this.userData = userData;
        // Only the flag update is locked, using the same lock executeBindings uses to read and
        // reset the flags. The field assignment above it is not locked.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setStepData(@Nullable CheckDetailViewModel2 stepData) {
        this.stepData = stepData;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter that runs during a binding pass
            // sets a fresh bit and triggers another pass, instead of having its bit wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckDetail check = this.userData == null ? null : this.userData.checkDetail;
        // 0x5 is the userData bit 0x1 or the full bit 0x4. After only setStepData the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the check texts are not rewritten. A null check leaves the
        // views showing their previous text.
        if ((dirtyFlags & 0x5L) != 0L && check != null) {
            TextViewBindingAdapter.setText(this.echeckNumber, check.checkNumber);
            TextViewBindingAdapter.setText(this.checkId, check.checkIdentification);
            TextViewBindingAdapter.setText(this.amount, check.getFormattedAmount());
            TextViewBindingAdapter.setText(this.date, check.getFormattedPaidDate());
            TextViewBindingAdapter.setText(this.state, check.eCheckStatusDescription);
            // The first entry of cessions is used when that list has items; otherwise the single
            // cession field is used. If neither exists, or its issuer is null, the name and CUIT
            // views keep what they showed before.
            Cession cession = check.cessions == null || check.cessions.isEmpty() ? check.cession : check.cessions.get(0);
            if (cession != null && cession.issuer != null) {
                TextViewBindingAdapter.setText(this.nameBeneficiary, cession.issuer.name);
                TextViewBindingAdapter.setText(this.identificationNumberBeneficiary, cession.issuer.identificationNumber);
            }
        }
        CheckDetailViewModel2 step = this.stepData;
        // 0x6 is the stepData bit 0x2 or the full bit 0x4. The visibilities are read from step's
        // current values at bind time, because nothing listens for their changes.
        if ((dirtyFlags & 0x6L) != 0L && step != null) {
            this.content.setVisibility(step.showInfoCedente.get() ? View.VISIBLE : View.GONE);
            this.layoutOption.setVisibility(step.showOptionalText.get() ? View.VISIBLE : View.GONE);
            this.inputLayoutOption.setHint(step.titleOption);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true right after construction, because invalidateAll leaves 0x4 pending
            // until the first pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. It drops any pending 0x1 or 0x2, which is harmless
            // because 0x4 falls inside both masks (0x5 and 0x6) and so still refreshes both
            // groups.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so the variables can only be set through setUserData and
        // setStepData.
        return false;
    }
}
