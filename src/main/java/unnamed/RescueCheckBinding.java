/*
 * Fills the e-check detail screen from a CheckDetail and wires two click listeners into its two
 * included sections. Each setter stores its value, sets its dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits and, by mask, walks CheckDetail's nested account,
 * branch, address and customer objects into seventeen texts. It also passes the listeners to the
 * includes and runs the includes' own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach both includes, so the three bindings stay in step, while
 * changes inside an include come back through onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.Branch;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

/**
 * Data binding for fragment_rescue_check, the check detail shown before rescuing an e-check.
 * Dirty bits: 0x1 and 0x2 are the reference and endorsement includes, 0x4 cancelClickListener
 * (referenceSectionHandler), 0x8 continueClickListener (endorsementSectionHandler), 0x10
 * checkDetail and 0x20 full invalidation.
 */
public class RescueCheckBinding extends CheckDetailBinding9 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 is the root, 1 to 17 the bound text views, 18 the sections container with
        // the two includes in 19 and 20, and 21 to 23 the views that only carry an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The arrays are paired by position: the reference section layout goes to slot 19 and the
        // endorsement section layout to slot 20. The constructor casts slot 19 to
        // ReferenceSectionBinding and slot 20 to DataBindingBase to match.
        sIncludes.setIncludes(18,
            new String[] {"check_detail_reference_section", "check_detail_endorsement_section"},
            new int[] {19, 20},
            new int[] {R.layout.check_detail_reference_section, R.layout.check_detail_endorsement_section});
        sViewsWithIds = new SparseIntArray();
        // These three ids have no bound value. They are only resolved so the constructor can pass
        // the caption text, the received container and the button from slots 21, 22 and 23.
        sViewsWithIds.put(R.id.top_caption, 21);
        sViewsWithIds.put(R.id.received_container, 22);
        sViewsWithIds.put(R.id.continuar_btn, 23);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    public long mDirtyFlags = -1L;

    public RescueCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills all 24 slots, including the two include
        // bindings, before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private RescueCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the reference (0) and endorsement (1) includes.
        super(bindingComponent, root, 2
            , (CustomFontTextView) bindings[1]
            , (CustomFontTextView) bindings[2]
            , (CustomFontTextView) bindings[3]
            , (CustomFontButton) bindings[23]
            , (CustomFontTextView) bindings[4]
            , (DataBindingBase) bindings[20]
            , (CustomFontTextView) bindings[5]
            , (CustomFontTextView) bindings[6]
            , (CustomFontTextView) bindings[7]
            , (CustomFontTextView) bindings[8]
            , (CustomFontTextView) bindings[9]
            , (CustomFontTextView) bindings[10]
            , (CustomFontTextView) bindings[11]
            , (CustomFontTextView) bindings[12]
            , (CustomFontTextView) bindings[13]
            , (CustomFontTextView) bindings[14]
            , (CustomFontTextView) bindings[15]
            , (LinearLayout) bindings[22]
            , (ReferenceSectionBinding) bindings[19]
            , (LinearLayout) bindings[18]
            , (CustomFontTextView) bindings[16]
            , (CustomFontTextView) bindings[21]
            , (CustomFontTextView) bindings[17]);
        // The seventeen bound text views and the sections container have their tags cleared now
        // that mapBindings has resolved them into fields.
        this.amountTv.setTag(null);
        this.characterTv.setTag(null);
        this.conceptTv.setTag(null);
        this.dateOfIssueTv.setTag(null);
        this.idCheckTv.setTag(null);
        this.issuingBankTv.setTag(null);
        this.issuingBusinessNameTv.setTag(null);
        this.issuingCheckTv.setTag(null);
        this.lastStateDateTv.setTag(null);
        this.numberAccountOfIssuingTv.setTag(null);
        this.numberOfCheckTv.setTag(null);
        this.paymentDateTv.setTag(null);
        this.postalCodeOfIssuingBranchTv.setTag(null);
        this.reasonForPaymentTv.setTag(null);
        this.reasonForRejectionTv.setTag(null);
        this.sections.setTag(null);
        this.stateTv.setTag(null);
        this.typeCheckTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all texts and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than ORing it in, dropping any single bits. 0x20 alone
                // passes all three masks in executeBindings (0x30, 0x24 and 0x28), so nothing is
                // lost.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so their own views are rewritten on the next pass.
        referenceSection.invalidateAll();
        endorsementSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only its own flags are read under the lock. The includes are asked afterwards, each
            // under its own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (referenceSection.hasPendingBindings()) {
            return true;
        }
        if (endorsementSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged. An id this layout
        // does not declare returns false, so the caller can see it was not taken.
        if (26 == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setContinueClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setCheckDetail((CheckDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelClickListener(@Nullable android.view.View.OnClickListener CancelClickListener) {
        // Each setter stores the value first, then ORs in its bit under the lock, so the next
        // executeBindings sees both. Example: after setCancelClickListener only 0x4 is set, which
        // passes the mask 0x24 but not 0x30 or 0x28, so the next pass only hands the cancel
        // listener to the reference section.
        this.mCancelClickListener = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setContinueClickListener(@Nullable android.view.View.OnClickListener ContinueClickListener) {
        this.mContinueClickListener = ContinueClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCheckDetail(@Nullable CheckDetail CheckDetail) {
        this.mCheckDetail = CheckDetail;
        synchronized(this) {
            // Example: 0x10 passes the 0x30 mask, so all seventeen texts are recomputed and
            // rewritten, while 0x10 fails the masks 0x24 and 0x28 and the listeners are left
            // alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes, so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        referenceSection.setLifecycleOwner(lifecycleOwner);
        endorsementSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the reference include and 1 the endorsement include, in the order
        // counted by the 2 given to the super constructor. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReferenceSection((ReferenceSectionBinding) object, fieldId);
            case 1 :
                return onChangeEndorsementSection((DataBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReferenceSection(ReferenceSectionBinding referenceSection, int fieldId) {
        // Only fieldId 0 is handled. It sets bit 0x1 and returns true, which makes the base class
        // schedule a rebind, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndorsementSection(DataBindingBase endorsementSection, int fieldId) {
        // Same rule as for the reference include, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them in one locked step. A setter that runs during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals so that one pass works on a single snapshot, even if a
        // setter swaps a field meanwhile.
        android.view.View.OnClickListener cancelClickListener = this.mCancelClickListener;
        android.view.View.OnClickListener continueClickListener = this.mContinueClickListener;
        CheckDetail checkDetail = this.mCheckDetail;
        java.lang.String checkDetailFormattedStampDateTime = null;
        java.lang.String checkDetailPaymentReason = null;
        java.lang.String checkDetailCheckNumber = null;
        java.lang.String checkDetailFormattedPaidDate = null;
        java.lang.String checkDetailCheckTypeMnemonic = null;
        java.lang.String checkDetailConcept = null;
        java.lang.String checkDetailFormattedIssueDate = null;
        java.lang.String checkDetailAccountBankMnemonic = null;
        java.lang.String checkDetailCharacterTypeShortDesc = null;
        java.lang.String checkDetailCheckIdentification = null;
        java.lang.String checkDetailAmount = null;
        java.lang.String checkDetailAccountOperationId = null;
        java.lang.String checkDetailCustomerInfo = null;
        java.lang.String checkDetailStatusReasonMnemonic = null;
        java.lang.String checkDetailAccountBranchAddressZipCodeMnemonic = null;
        java.lang.String checkDetailECheckStatusDescription = null;
        java.lang.String checkDetailIdentificationTypeMnemonic = null;
        java.lang.String checkDetailAccountCustomerIdentificationNumber = null;
        java.lang.String checkDetailIssuingCheck = null;

        // 0x30 means checkDetail changed or a full invalidation is pending. A null anywhere along
        // a chain leaves the values below it null.
        if ((dirtyFlags & 0x30L) != 0) {
                // The nested objects are held in locals, so each chain is read once and checked
                // for null at every step.
                EnumJsonStructure checkDetailCheckType = null;
                EnumJsonStructure checkDetailCharacterType = null;
                EnumJsonStructure checkDetailStatusReason = null;
                Account checkDetailAccount = null;
                if (checkDetail != null) {
                    checkDetailCheckType = checkDetail.checkType;
                    checkDetailCheckNumber = checkDetail.checkNumber;
                    checkDetailCheckIdentification = checkDetail.checkIdentification;
                    checkDetailPaymentReason = checkDetail.paymentReason;
                    checkDetailAccount = checkDetail.account;
                    checkDetailECheckStatusDescription = checkDetail.eCheckStatusDescription;
                    // The formatted date and amount strings come from CheckDetail's own getters,
                    // not from its raw fields.
                    checkDetailFormattedStampDateTime = checkDetail.getFormattedStampDateTime();
                    checkDetailAmount = checkDetail.getFormattedAmount();
                    checkDetailFormattedPaidDate = checkDetail.getFormattedPaidDate();
                    checkDetailCharacterType = checkDetail.characterType;
                    checkDetailConcept = checkDetail.concept;
                    checkDetailStatusReason = checkDetail.statusReason;
                    checkDetailFormattedIssueDate = checkDetail.getFormattedIssueDate();
                }
                if (checkDetailCheckType != null) {
                    checkDetailCheckTypeMnemonic = checkDetailCheckType.mnemonic;
                }
                if (checkDetailCharacterType != null) {
                    checkDetailCharacterTypeShortDesc = checkDetailCharacterType.shortDesc;
                }
                if (checkDetailStatusReason != null) {
                    checkDetailStatusReasonMnemonic = checkDetailStatusReason.mnemonic;
                }
                EnumJsonStructure checkDetailAccountBank = null;
                Branch checkDetailAccountBranch = null;
                Customer checkDetailAccountCustomer = null;
                if (checkDetailAccount != null) {
                    checkDetailAccountOperationId = checkDetailAccount.operationId;
                    checkDetailAccountBank = checkDetailAccount.bank;
                    checkDetailAccountBranch = checkDetailAccount.branch;
                    checkDetailAccountCustomer = checkDetailAccount.customer;
                }
                // The postal code below is four steps deep: account, branch, address, zipCode,
                // then mnemonic. A null at any of those steps leaves the postal code text null.
                if (checkDetailAccountBank != null) {
                    checkDetailAccountBankMnemonic = checkDetailAccountBank.mnemonic;
                }
                Address checkDetailAccountBranchAddress = null;
                if (checkDetailAccountBranch != null) {
                    checkDetailAccountBranchAddress = checkDetailAccountBranch.address;
                }
                EnumJsonStructure checkDetailAccountBranchAddressZipCode = null;
                if (checkDetailAccountBranchAddress != null) {
                    checkDetailAccountBranchAddressZipCode = checkDetailAccountBranchAddress.zipCode;
                }
                if (checkDetailAccountBranchAddressZipCode != null) {
                    checkDetailAccountBranchAddressZipCodeMnemonic = checkDetailAccountBranchAddressZipCode.mnemonic;
                }
                EnumJsonStructure checkDetailAccountCustomerIdentificationType = null;
                if (checkDetailAccountCustomer != null) {
                    checkDetailCustomerInfo = checkDetailAccountCustomer.name;
                    checkDetailAccountCustomerIdentificationType = checkDetailAccountCustomer.identificationType;
                    checkDetailAccountCustomerIdentificationNumber = checkDetailAccountCustomer.identificationNumber;
                }
                // The identification mnemonic read here is joined with the identification number
                // by one space just below. Java string concatenation writes the word null for a
                // null part, so a null customer gives "null null".
                if (checkDetailAccountCustomerIdentificationType != null) {
                    checkDetailIdentificationTypeMnemonic = checkDetailAccountCustomerIdentificationType.mnemonic;
                }
            // read ((checkDetail.account.customer.identificationType.mnemonic) + (" ")) + (checkDetail.account.customer.identificationNumber)
            checkDetailIssuingCheck = ((checkDetailIdentificationTypeMnemonic) + (" ")) + (checkDetailAccountCustomerIdentificationNumber);
                // An empty payment or rejection reason shows as "-".
                if ("".equals(checkDetailPaymentReason)) {
                    checkDetailPaymentReason = "-";
                }
                // Only an empty string is replaced by "-"; a null rejection reason stays null.
                if ("".equals(checkDetailStatusReasonMnemonic)) {
                    checkDetailStatusReasonMnemonic = "-";
                }
        }

        // Uses the same mask as the computation above, so the texts are only written when their
        // values were just computed. A listener-only change skips all seventeen setText calls.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.amountTv, checkDetailAmount);
            TextViewBindingAdapter.setText(this.characterTv, checkDetailCharacterTypeShortDesc);
            TextViewBindingAdapter.setText(this.conceptTv, checkDetailConcept);
            TextViewBindingAdapter.setText(this.dateOfIssueTv, checkDetailFormattedIssueDate);
            TextViewBindingAdapter.setText(this.idCheckTv, checkDetailCheckIdentification);
            TextViewBindingAdapter.setText(this.issuingBankTv, checkDetailAccountBankMnemonic);
            TextViewBindingAdapter.setText(this.issuingBusinessNameTv, checkDetailCustomerInfo);
            TextViewBindingAdapter.setText(this.issuingCheckTv, checkDetailIssuingCheck);
            TextViewBindingAdapter.setText(this.lastStateDateTv, checkDetailFormattedStampDateTime);
            TextViewBindingAdapter.setText(this.numberAccountOfIssuingTv, checkDetailAccountOperationId);
            TextViewBindingAdapter.setText(this.numberOfCheckTv, checkDetailCheckNumber);
            TextViewBindingAdapter.setText(this.paymentDateTv, checkDetailFormattedPaidDate);
            TextViewBindingAdapter.setText(this.postalCodeOfIssuingBranchTv, checkDetailAccountBranchAddressZipCodeMnemonic);
            TextViewBindingAdapter.setText(this.reasonForPaymentTv, checkDetailPaymentReason);
            TextViewBindingAdapter.setText(this.reasonForRejectionTv, checkDetailStatusReasonMnemonic);
            TextViewBindingAdapter.setText(this.stateTv, checkDetailECheckStatusDescription);
            TextViewBindingAdapter.setText(this.typeCheckTv, checkDetailCheckTypeMnemonic);
        }
        // The cancel listener toggles the reference section, the continue listener the
        // endorsement section.
        if ((dirtyFlags & 0x24L) != 0) {
            // Mask 0x24 is the cancel bit or full invalidation. After invalidateAll the listener
            // is handed on even when it is null, which clears the include's listener.
            this.referenceSection.setClickListener(cancelClickListener);
        }
        // Mask 0x28 is the continue bit or full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {
            this.endorsementSection.setClickListener(continueClickListener);
        }
            // Runs on every pass, whatever the flags, after the listeners are handed over. This
            // way the includes apply the new listeners and any pending changes of their own in the
            // same frame.
            ViewDataBinding.executeBindingsOn(referenceSection);
            ViewDataBinding.executeBindingsOn(endorsementSection);
    }
}
