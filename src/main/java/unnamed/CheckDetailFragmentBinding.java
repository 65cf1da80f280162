/*
 * Binds a check's details to a scroll view of text fields and three included section layouts, and
 * passes three click listeners and a received flag down to them. Each setter stores its value,
 * sets its own bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears
 * those bits, recomputes only the outputs whose masks match, and then runs the included bindings.
 * The included bindings report their own changes through onFieldChange, which sets bits 0x1 to
 * 0x4. invalidateAll, hasPendingBindings and setLifecycleOwner pass through to all three sections,
 * so the whole tree stays in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.Branch;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

/**
 * The view fields and the m-prefixed variable fields used below come from CheckDetailBinding7 or
 * its supertypes, filled through the super constructor; this class adds the dirty-flag bookkeeping
 * and the binding pass.
 */
public class CheckDetailFragmentBinding extends CheckDetailBinding7  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 27 slots match the 27-entry array mapBindings fills, one per view or included
        // binding in the layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Registers three layouts included inside the view at slot 18; their bindings are stored
        // at slots 19, 20 and 21, in the same order as the tag names and layout ids.
        sIncludes.setIncludes(18, 
            new String[] {"check_detail_reference_section", "check_detail_endorsement_section", "check_detail_cession_section"},
            new int[] {19, 20, 21},
            new int[] {R.layout.check_detail_reference_section, R.layout.check_detail_endorsement_section, R.layout.check_detail_cession_section});
        // Views that carry an id but no binding expression are found by id and placed in slots 22
        // to 26, so the super constructor can receive them too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 22);
        sViewsWithIds.put(R.id.reference_section, 23);
        sViewsWithIds.put(R.id.cession_section, 24);
        sViewsWithIds.put(R.id.button_layout, 25);
        sViewsWithIds.put(R.id.receive_check_tv, 26);
    }
    /**
     * Bit layout: 0x1, 0x2 and 0x4 mark a change in the reference, endorsement and cession
     * sections; 0x8, 0x20 and 0x40 mark the accept, detail and reject listeners; 0x80 marks
     * checkDetail; 0x200 marks isReceived; 0x400 marks a full invalidation. Reads and writes
     * happen under synchronized(this). The starting value -1 has every bit set, and the
     * constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root ScrollView at slot 0; the only view whose bottom padding is bound.
     */
    @NonNull
    public final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the root view tree and fills the 27-slot array, using sIncludes and
     * sViewsWithIds to place included bindings and id-only views.
     */
    public CheckDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private CheckDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: the three included bindings, which
        // onFieldChange receives as local ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (CustomFontTextView) bindings[26]
            , (LinearLayout) bindings[24]
            , (CustomFontTextView) bindings[5]
            , (CheckDetailCessionSectionBinding) bindings[21]
            , (CustomFontTextView) bindings[13]
            , (CustomFontTextView) bindings[16]
            , (RelativeLayout) bindings[22]
            , (CustomFontTextView) bindings[1]
            , (DataBindingBase) bindings[20]
            , (CustomFontTextView) bindings[4]
            , (CustomFontTextView) bindings[9]
            , (CustomFontTextView) bindings[8]
            , (CustomFontTextView) bindings[7]
            , (CustomFontTextView) bindings[17]
            , (CustomFontTextView) bindings[11]
            , (CustomFontTextView) bindings[3]
            , (CustomFontTextView) bindings[2]
            , (CustomFontTextView) bindings[10]
            , (CustomFontTextView) bindings[14]
            , (CustomFontTextView) bindings[15]
            , (LinearLayout) bindings[23]
            , (ReferenceSectionBinding) bindings[19]
            , (LinearLayout) bindings[18]
            , (CustomFontTextView) bindings[6]
            , (CustomFontTextView) bindings[25]
            , (CustomFontTextView) bindings[12]);
        // Clearing each bound view's tag frees the tag that mapBindings used to locate it.
        this.amountTv.setTag(null);
        this.characterTv.setTag(null);
        this.conceptTv.setTag(null);
        this.dateOfIssueTv.setTag(null);
        this.idCheckTv.setTag(null);
        this.issuingBankTv.setTag(null);
        this.issuingBusinessNameTv.setTag(null);
        this.issuingCheckTv.setTag(null);
        this.lastStateDateTv.setTag(null);
        // The root is assigned here rather than through the super constructor, then has its tag
        // cleared like the other bound views.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.numberAccountOfIssuingTv.setTag(null);
        this.numberOfCheckTv.setTag(null);
        this.paymentDateTv.setTag(null);
        this.postalCodeOfIssuingBranchTv.setTag(null);
        this.reasonForPaymentTv.setTag(null);
        this.reasonForRejectionTv.setTag(null);
        this.sections.setTag(null);
        this.stateTv.setTag(null);
        this.typeCheckTv.setTag(null);
        // Links this binding to the root view so lookups on that root return this instance.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of every mask tested in
                // executeBindings; it alone is enough to refresh every output.
                mDirtyFlags = 1024L;
        }
        // Each included section is invalidated as well, so its own content rebinds in the next
        // pass.
        referenceSection.invalidateAll();
        endorsementSection.invalidateAll();
        cessionSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each included section, so a pending
            // change anywhere in the tree reports true.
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
        if (cessionSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for each handled id; ids 42 and 43 count as handled even though they only
        // type-check the value and store nothing.
        boolean variableSet = true;
        if (26 == variableId) {
            // Id 26 carries the accept listener; a value of the wrong type throws
            // ClassCastException here rather than being ignored.
            setOnAcceptClick((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            // Declared in the layout but not bound; only type-checked
            View view = (View) variable;
        }
        else if (7 == variableId) {
            setOnDetailClick((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setOnRejectClick((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setCheckDetail((CheckDetail) variable);
        }
        else if (43 == variableId) {
            // Declared in the layout but not bound; only type-checked
            CheckDetailViewModel viewModel = (CheckDetailViewModel) variable;
        }
        else if (1 == variableId) {
            setIsReceived((java.lang.Boolean) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout does not declare that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnDetailClick(@Nullable android.view.View.OnClickListener OnDetailClick) {
        // Example: bit 0x20 matches only the mask 0x420 in executeBindings, so the next pass
        // re-sets the cession section's click handler and leaves the text fields and padding
        // alone.
        this.mOnDetailClick = OnDetailClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change callbacks registered on this binding, using the same id that
        // setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setOnAcceptClick(@Nullable android.view.View.OnClickListener OnAcceptClick) {
        // Bit 0x8 matches only the mask 0x408, so only the reference section's listener is re-set
        // on the next pass.
        this.mOnAcceptClick = OnAcceptClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOnRejectClick(@Nullable android.view.View.OnClickListener OnRejectClick) {
        // Bit 0x40 matches only the mask 0x440, so only the endorsement section's listener is
        // re-set.
        this.mOnRejectClick = OnRejectClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCheckDetail(@Nullable CheckDetail CheckDetail) {
        // Bit 0x80 matches the mask 0x480, so the next pass re-reads every text value from this
        // object; a null value clears them all.
        this.mCheckDetail = CheckDetail;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsReceived(@Nullable java.lang.Boolean IsReceived) {
        // Bit 0x200 matches only the mask 0x600, so only the root's bottom padding is recomputed.
        this.mIsReceived = IsReceived;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each included binding, so all four bindings share one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        referenceSection.setLifecycleOwner(lifecycleOwner);
        endorsementSection.setLifecycleOwner(lifecycleOwner);
        cessionSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the reference, endorsement and cession bindings in that order.
        // The casts only check the type, and the result depends on fieldId alone. Unknown ids
        // return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 : {
                ReferenceSectionBinding referenceBinding = (ReferenceSectionBinding) object;
                return onChangeReferenceSection(fieldId);
            }
            case 1 : {
                DataBindingBase endorsementBinding = (DataBindingBase) object;
                return onChangeEndorsementSection(fieldId);
            }
            case 2 : {
                CheckDetailCessionSectionBinding cessionBinding = (CheckDetailCessionSectionBinding) object;
                return onChangeCessionSection(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeReferenceSection(int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to request a rebind; any other field id
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndorsementSection(int fieldId) {
        // Same rule as the reference section, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCessionSection(int fieldId) {
        // Same rule again, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a setter called during this pass
        // sets fresh bits and requests another pass, instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // of values.
        android.view.View.OnClickListener onAcceptClick = this.mOnAcceptClick;
        android.view.View.OnClickListener onDetailClick = this.mOnDetailClick;
        android.view.View.OnClickListener onRejectClick = this.mOnRejectClick;
        CheckDetail checkDetail = this.mCheckDetail;
        java.lang.Boolean isReceived = this.mIsReceived;
        java.lang.String checkDetailIdentificationTypeMnemonicCheckDetailIdentificationNumber = null;
        java.lang.String checkDetailFormattedStampDateTime = null;
        java.lang.String checkDetailPaymentReason = null;
        java.lang.String checkDetailCheckNumber = null;
        EnumJsonStructure checkDetailStatusReason = null;
        Account checkDetailAccount = null;
        java.lang.String checkDetailFormattedPaidDate = null;
        java.lang.String checkDetailCheckTypeMnemonic = null;
        Customer checkDetailAccountCustomer = null;
        java.lang.String checkDetailConcept = null;
        EnumJsonStructure checkDetailAccountBank = null;
        java.lang.String checkDetailFormattedIssueDate = null;
        java.lang.String checkDetailAccountBankMnemonic = null;
        java.lang.String checkDetailCharacterTypeShortDesc = null;
        java.lang.String checkDetailCheckIdentification = null;
        Branch checkDetailAccountBranch = null;
        java.lang.String checkDetailAmount = null;
        Address checkDetailAccountBranchAddress = null;
        EnumJsonStructure checkDetailAccountCustomerIdentificationType = null;
        java.lang.String checkDetailAccountCustomerIdentificationNumber = null;
        java.lang.String checkDetailAccountOperationId = null;
        java.lang.String checkDetailCustomerInfo = null;
        EnumJsonStructure checkDetailCharacterType = null;
        java.lang.String checkDetailStatusReasonMnemonic = null;
        EnumJsonStructure checkDetailAccountBranchAddressZipCode = null;
        java.lang.String checkDetailAccountBranchAddressZipCodeMnemonic = null;
        java.lang.String checkDetailECheckStatusDescription = null;
        java.lang.String checkDetailIdentificationTypeMnemonic = null;
        EnumJsonStructure checkDetailCheckType = null;
        boolean checkDetailPaymentReasonEqualsEmpty = false;
        boolean checkDetailStatusReasonMnemonicEqualsEmpty = false;
        float bottomPadding = 0f;

        // Runs when checkDetail changed or on a full invalidation.
        if ((dirtyFlags & 0x480L) != 0) {

                // A null checkDetail leaves every local below null, so each text view is set to
                // null text.
                if (checkDetail != null) {
                    // read checkDetail.checkType
                    checkDetailCheckType = checkDetail.checkType;
                    // read checkDetail.checkNumber
                    checkDetailCheckNumber = checkDetail.checkNumber;
                    // read checkDetail.checkIdentification
                    checkDetailCheckIdentification = checkDetail.checkIdentification;
                    // read checkDetail.paymentReason
                    checkDetailPaymentReason = checkDetail.paymentReason;
                    // read checkDetail.account
                    checkDetailAccount = checkDetail.account;
                    // read checkDetail.eCheckStatusDescription
                    checkDetailECheckStatusDescription = checkDetail.eCheckStatusDescription;
                    // read checkDetail.formattedStampDateTime
                    checkDetailFormattedStampDateTime = checkDetail.getFormattedStampDateTime();
                    // read checkDetail.formattedAmount
                    checkDetailAmount = checkDetail.getFormattedAmount();
                    // read checkDetail.formattedPaidDate
                    checkDetailFormattedPaidDate = checkDetail.getFormattedPaidDate();
                    // read checkDetail.characterType
                    checkDetailCharacterType = checkDetail.characterType;
                    // read checkDetail.concept
                    checkDetailConcept = checkDetail.concept;
                    // read checkDetail.statusReason
                    checkDetailStatusReason = checkDetail.statusReason;
                    // read checkDetail.formattedIssueDate
                    checkDetailFormattedIssueDate = checkDetail.getFormattedIssueDate();
                }


                // Each nested read is guarded by its own null check, so a missing level yields
                // null for everything beneath it instead of throwing.
                if (checkDetailCheckType != null) {
                    // read checkDetail.checkType.mnemonic
                    checkDetailCheckTypeMnemonic = checkDetailCheckType.mnemonic;
                }
                // read checkDetail.paymentReason == ""
                checkDetailPaymentReasonEqualsEmpty = ("").equals(checkDetailPaymentReason);
            // ("").equals(null) is false, so only an actual empty string is later replaced by "-";
            // a null reason stays null. The local flag bits set here only record which branch was
            // taken.
            if((dirtyFlags & 0x480L) != 0) {
                if(checkDetailPaymentReasonEqualsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // Bank, branch, customer and operation id all stay null when the check has no
                // account.
                if (checkDetailAccount != null) {
                    // read checkDetail.account.operationId
                    checkDetailAccountOperationId = checkDetailAccount.operationId;
                    // read checkDetail.account.bank
                    checkDetailAccountBank = checkDetailAccount.bank;
                    // read checkDetail.account.branch
                    checkDetailAccountBranch = checkDetailAccount.branch;
                    // read checkDetail.account.customer
                    checkDetailAccountCustomer = checkDetailAccount.customer;
                }


                if (checkDetailCharacterType != null) {
                    // read checkDetail.characterType.shortDesc
                    checkDetailCharacterTypeShortDesc = checkDetailCharacterType.shortDesc;
                }


                if (checkDetailStatusReason != null) {
                    // read checkDetail.statusReason.mnemonic
                    checkDetailStatusReasonMnemonic = checkDetailStatusReason.mnemonic;
                }


                if (checkDetailAccountBank != null) {
                    // read checkDetail.account.bank.mnemonic
                    checkDetailAccountBankMnemonic = checkDetailAccountBank.mnemonic;
                }


                if (checkDetailAccountBranch != null) {
                    // read checkDetail.account.branch.address
                    checkDetailAccountBranchAddress = checkDetailAccountBranch.address;
                }


                // The customer's name, identification type and identification number feed the
                // business-name and issuer fields.
                if (checkDetailAccountCustomer != null) {
                    // read checkDetail.account.customer.name
                    checkDetailCustomerInfo = checkDetailAccountCustomer.name;
                    // read checkDetail.account.customer.identificationType
                    checkDetailAccountCustomerIdentificationType = checkDetailAccountCustomer.identificationType;
                    // read checkDetail.account.customer.identificationNumber
                    checkDetailAccountCustomerIdentificationNumber = checkDetailAccountCustomer.identificationNumber;
                }
                // read checkDetail.statusReason.mnemonic == ""
                checkDetailStatusReasonMnemonicEqualsEmpty = ("").equals(checkDetailStatusReasonMnemonic);
            // Same empty test as for the payment reason, applied to the status reason mnemonic; a
            // null mnemonic is not replaced.
            if((dirtyFlags & 0x480L) != 0) {
                if(checkDetailStatusReasonMnemonicEqualsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                if (checkDetailAccountBranchAddress != null) {
                    // read checkDetail.account.branch.address.zipCode
                    checkDetailAccountBranchAddressZipCode = checkDetailAccountBranchAddress.zipCode;
                }


                if (checkDetailAccountCustomerIdentificationType != null) {
                    // read checkDetail.account.customer.identificationType.mnemonic
                    checkDetailIdentificationTypeMnemonic = checkDetailAccountCustomerIdentificationType.mnemonic;
                }


                // Next, the issuer text is built as mnemonic + " " + number. For example, "ID" and
                // "123" give "ID 123"; with both null, Java string concatenation gives "null null"
                // rather than an empty string.
                if (checkDetailAccountBranchAddressZipCode != null) {
                    // read checkDetail.account.branch.address.zipCode.mnemonic
                    checkDetailAccountBranchAddressZipCodeMnemonic = checkDetailAccountBranchAddressZipCode.mnemonic;
                }
            // read ((checkDetail.account.customer.identificationType.mnemonic) + (" ")) + (checkDetail.account.customer.identificationNumber)
            checkDetailIdentificationTypeMnemonicCheckDetailIdentificationNumber = ((checkDetailIdentificationTypeMnemonic) + (" ")) + (checkDetailAccountCustomerIdentificationNumber);
        }
        // Runs when isReceived changed or on a full invalidation. safeUnbox turns a null Boolean
        // into false, so an unset flag picks the second of the two dimension resources.
        if ((dirtyFlags & 0x600L) != 0) {
                // read isReceived
                boolean isReceivedUnboxed = ViewDataBinding.safeUnbox(isReceived);
            if ((dirtyFlags & 0x600L) != 0) {
                if(isReceivedUnboxed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read isReceived ? larger bottom padding : smaller bottom padding
                bottomPadding = ((isReceivedUnboxed) ? (mboundView0.getResources().getDimension(2131165965)) : (mboundView0.getResources().getDimension(2131165926)));
        }

        // The "-" substitution is applied after both empty tests are computed, under the same
        // mask, so the text views below receive the substituted values.
        if ((dirtyFlags & 0x480L) != 0) {

                // read checkDetail.paymentReason == "" ? "-" : checkDetail.paymentReason
                if (checkDetailPaymentReasonEqualsEmpty) {
                    checkDetailPaymentReason = "-";
                }
                // read checkDetail.statusReason.mnemonic == "" ? "-" : checkDetail.statusReason.mnemonic
                if (checkDetailStatusReasonMnemonicEqualsEmpty) {
                    checkDetailStatusReasonMnemonic = "-";
                }
        }

        // All seventeen text fields are written together whenever checkDetail or a full
        // invalidation is pending.
        if ((dirtyFlags & 0x480L) != 0) {

            TextViewBindingAdapter.setText(this.amountTv, checkDetailAmount);
            TextViewBindingAdapter.setText(this.characterTv, checkDetailCharacterTypeShortDesc);
            TextViewBindingAdapter.setText(this.conceptTv, checkDetailConcept);
            TextViewBindingAdapter.setText(this.dateOfIssueTv, checkDetailFormattedIssueDate);
            TextViewBindingAdapter.setText(this.idCheckTv, checkDetailCheckIdentification);
            TextViewBindingAdapter.setText(this.issuingBankTv, checkDetailAccountBankMnemonic);
            TextViewBindingAdapter.setText(this.issuingBusinessNameTv, checkDetailCustomerInfo);
            TextViewBindingAdapter.setText(this.issuingCheckTv, checkDetailIdentificationTypeMnemonicCheckDetailIdentificationNumber);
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
        // As wired here, the detail listener goes to the cession section's click handler.
        if ((dirtyFlags & 0x420L) != 0) {

            this.cessionSection.setClickHandler(onDetailClick);
        }
        // The reject listener goes to the endorsement section.
        if ((dirtyFlags & 0x440L) != 0) {

            this.endorsementSection.setClickListener(onRejectClick);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // getDimension returned the value in pixels, which is applied as the root's bottom
            // padding.
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, bottomPadding);
        }
        // The accept listener goes to the reference section.
        if ((dirtyFlags & 0x408L) != 0) {

            this.referenceSection.setClickListener(onAcceptClick);
        }
            // The included bindings run after their listeners were set above, so they bind the new
            // listeners in this same pass. They run on every pass, whatever bits this binding had.
            ViewDataBinding.executeBindingsOn(referenceSection);
            ViewDataBinding.executeBindingsOn(endorsementSection);
            ViewDataBinding.executeBindingsOn(cessionSection);
    }
}
