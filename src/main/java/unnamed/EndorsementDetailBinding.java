/*
 * Fills five text views of a data-binding layout from one Endorsement. Setting the endorsement
 * through setEndorsement, or through setVariable with id 14, sets bit 0x1 in mDirtyFlags and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the object lock. If either bit was set, it rebuilds every display string from the
 * endorsement and writes all five views together. The constructor maps the views from the root and
 * then calls invalidateAll, so the first binding pass always runs.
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

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.Endorsement;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.model.EnumItem;

public class EndorsementDetailBinding extends EndorsementDetailBindingBase  {

    /**
     * Both this and sViewsWithIds are null, so mapBindings gets no included layouts and no extra
     * views to look up by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final CustomFontTextView mboundView2;
    @NonNull
    public final CustomFontTextView mboundView4;

    public EndorsementDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views from the root into an array, and the private constructor
        // reads that array by index 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EndorsementDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 0 is the root LinearLayout, and indexes 1, 3 and 5 go to the base class's views;
        // indexes 2 and 4 have no base field and are kept here as mboundView2 and mboundView4.
        super(bindingComponent, root, 0
            , (CustomFontTextView) bindings[1]
            , (CustomFontTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (CustomFontTextView) bindings[5]
            );
        this.endorsementDate.setTag(null);
        this.endorsementIssuer.setTag(null);
        // Unlike the other views, whose tags are cleared to null, the section content view is
        // tagged with a string resource.
        this.endorsementSectionDetailContent.setTag(endorsementSectionDetailContent.getResources().getString(2131952762));
        this.endorsementStatus.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        // The root is tagged with this binding before the first pass is scheduled, and
        // invalidateAll is called last so that pass finds every view already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is replaced. Nothing is
                // lost, because executeBindings tests 0x1 and 0x2 as one mask and recomputes
                // everything in either case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setEndorsement, invalidateAll and
            // executeBindings use when they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (14 == variableId) {
            setEndorsement((Endorsement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndorsement(@Nullable Endorsement Endorsement) {
        // Null is accepted. With a null endorsement executeBindings skips every field read and
        // formats each text with null arguments.
        this.endorsement = Endorsement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners are notified with the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock. A setEndorsement call made while this
        // pass runs therefore sets a fresh bit and causes another pass instead of being cleared by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The endorsement is read once into a local, so the whole pass uses a single object even
        // if setEndorsement runs meanwhile.
        Endorsement endorsement = this.endorsement;
        String dateText = null;
        String issuerText = null;
        String statusText = null;
        String beneficiaryText = null;
        String typeText = null;

        // 0x3 is 0x1 (endorsement set) together with 0x2 (invalidateAll), so either one rebuilds
        // all five strings.
        if ((dirtyFlags & 0x3L) != 0) {
            String formattedDate = null;
            String beneficiaryTypeMnemonic = null;
            Beneficiary endorsementIssuer = null;
            EnumJsonStructure endorsementType = null;
            Beneficiary endorsementBeneficiary = null;
            String issuerTypeMnemonic = null;
            EnumItem endorsementStatusItem = null;

            if (endorsement != null) {
                String endorsementEndorsementDate = endorsement.endorsementDate;
                // A present endorsement with no date shows "-". With no endorsement at all,
                // formattedDate stays null.
                formattedDate = endorsementEndorsementDate == null ? "-" : DateUtils.formatDateTime(endorsementEndorsementDate);
                // beneficiary and issuer are dereferenced without a null check
                beneficiaryTypeMnemonic = endorsement.beneficiary.identificationType.mnemonic.toUpperCase();
                endorsementIssuer = endorsement.issuer;
                endorsementType = endorsement.endorsementType;
                endorsementBeneficiary = endorsement.beneficiary;
                issuerTypeMnemonic = endorsementIssuer.identificationType.mnemonic.toUpperCase();
                endorsementStatusItem = endorsement.status;
            }

            // Each display string comes from a string resource with a single format argument. For
            // the date, that argument is formattedDate.
            String issueDateText = this.endorsementDate.getResources().getString(2131952557, formattedDate);
            // The upper-cased identification type mnemonic and a space go through
            // concatTwoStrings, and that result is later joined with the identification number in
            // the same way.
            String beneficiaryTypePrefix = CommonHelpers.concatTwoStrings(beneficiaryTypeMnemonic, " ");
            String issuerTypePrefix = CommonHelpers.concatTwoStrings(issuerTypeMnemonic, " ");
            // These reads are guarded, so a null endorsement leaves the number, type description
            // and status mnemonic null.
            String issuerNumber = endorsementIssuer != null ? endorsementIssuer.identificationNumber : null;
            String typeShortDesc = endorsementType != null ? endorsementType.shortDesc : null;
            String beneficiaryNumber = endorsementBeneficiary != null ? endorsementBeneficiary.identificationNumber : null;
            String statusMnemonic = endorsementStatusItem != null ? endorsementStatusItem.mnemonic : null;
            String issuerDetail = CommonHelpers.concatTwoStrings(issuerTypePrefix, issuerNumber);
            typeText = this.mboundView4.getResources().getString(2131952561, typeShortDesc);
            String beneficiaryDetail = CommonHelpers.concatTwoStrings(beneficiaryTypePrefix, beneficiaryNumber);
            statusText = this.endorsementStatus.getResources().getString(2131952559, statusMnemonic);
            issuerText = this.endorsementIssuer.getResources().getString(2131952563, issuerDetail);
            beneficiaryText = this.mboundView2.getResources().getString(2131952555, beneficiaryDetail);
            dateText = issueDateText;
        }

        // This is the same mask as the computation above, so the views are written only in a pass
        // where the strings were rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.endorsementDate, dateText);
            TextViewBindingAdapter.setText(this.endorsementIssuer, issuerText);
            TextViewBindingAdapter.setText(this.endorsementStatus, statusText);
            TextViewBindingAdapter.setText(this.mboundView2, beneficiaryText);
            TextViewBindingAdapter.setText(this.mboundView4, typeText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
