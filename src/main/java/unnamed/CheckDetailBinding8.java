/*
 * Fills a check-detail screen from two view-model variables. The amount and check numbers come
 * from userData; the first cession's details and two show/hide switches come from stepData.
 * Setters and observable-change callbacks only set bits in mDirtyFlags under the object lock and
 * ask for a rebind. Later, executeBindings takes a snapshot of those bits, clears them, and
 * refreshes only the view groups whose masks match. The constructor must run mapBindings before
 * any field is assigned, so the bindings array already holds every view by slot. The two
 * ObservableBoolean fields of stepData are watched as local fields 0 and 1, so toggling either one
 * repaints visibility without rewriting the texts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.Cession;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.Issuer;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.qualevik.dmds.R;

import java.util.ArrayList;

/**
 * Keeps no view-model data beyond the userData and stepData references held by the superclass,
 * plus the dirty bits. All reading of that data and all writing to views happens in
 * executeBindings.
 */
public class CheckDetailBinding8 extends EcheckDetailBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and finds every view within
     * this layout alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 20 to 27. These views are reached only by id and carry
     * no binding expression. Slots 0 to 19 are the views that executeBindings writes to.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363630, 20);
        sViewsWithIds.put(R.id.content, 21);
        sViewsWithIds.put(butterknife.R.id.title, 22);
        sViewsWithIds.put(2131365126, 23);
        sViewsWithIds.put(2131364010, 24);
        sViewsWithIds.put(2131363411, 25);
        sViewsWithIds.put(2131362545, 26);
        sViewsWithIds.put(2131362541, 27);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    /**
     * mboundView10, mboundView7, mboundView9 and mboundView12 have no ids of their own. They share
     * the showInfoCedente visibility with identificationNumber and identificationTypeLbl.
     */
    @NonNull
    public final CustomFontTextView mboundView10;
    /**
     * mboundView18 and mboundView19 show stepData.titleOption and stepData.subtitleOption. These
     * are set whether or not a cession exists.
     */
    @NonNull
    public final CustomFontTextView mboundView18;
    @NonNull
    public final CustomFontTextView mboundView19;
    @NonNull
    public final CustomFontTextView mboundView7;
    @NonNull
    public final View mboundView9;
    @NonNull
    public final View mboundView12;

    /**
     * mapBindings walks the root view once and fills a 28-slot array (slots 0 to 27), which the
     * private constructor then casts into typed fields. The size must cover the highest slot in
     * use, 27.
     */
    public CheckDetailBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private CheckDetailBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 tells the superclass how many observable local fields this binding tracks,
        // matching onFieldChange ids 0 and 1. Each bindings index must hold the type it is cast
        // to, or a ClassCastException is thrown here.
        super(bindingComponent, root, 2
                , (CustomFontTextView) bindings[16]
                , (CustomFontTextView) bindings[3]
                , (CustomFontButton) bindings[27]
                , (CustomFontButton) bindings[26]
                , (CustomFontTextView) bindings[1]
                , (LinearLayout) bindings[21]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[2]
                , (EditText) bindings[25]
                , (RelativeLayout) bindings[20]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[14]
                , (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[13]
                , (CustomFontTextView) bindings[8]
                , (CustomTextInputLayout) bindings[24]
                , (LinearLayout) bindings[17]
                , (CustomFontTextView) bindings[15]
                , (CustomFontTextView) bindings[23]
                , (CustomFontTextView) bindings[6]
                , (CustomFontTextView) bindings[22]
                );
        // setTag(null) clears the tag each bound view carried for lookup during mapBindings, so
        // the tag is free again once the view is assigned to its field.
        this.addressBeneficiary.setTag(null);
        this.amount.setTag(null);
        this.checkId.setTag(null);
        this.date.setTag(null);
        this.echeckNumber.setTag(null);
        this.identificationNumber.setTag(null);
        this.identificationNumberBeneficiary.setTag(null);
        this.identificationType.setTag(null);
        this.identificationTypeBeneficiary.setTag(null);
        this.identificationTypeLbl.setTag(null);
        this.layoutOption.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (CustomFontTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (CustomFontTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (CustomFontTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView7 = (CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.nameBeneficiary.setTag(null);
        this.state.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        // Sets bit 0x80, which is part of every mask in executeBindings, so the first pass fills
        // every view before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x80 alone. That is enough, because 0x80 is in masks
            // 0x84, 0xc3, 0xc1, 0xc0 and 0xc2, so every group runs.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, that is, after a setter call or an observable
            // change and before executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 and 43 match the ids these setters pass to notifyPropertyChanged. Ids not listed fall
        // to the else branch and return false, so the caller can tell the variable does not belong
        // to this layout. A variable of the wrong type for its id throws ClassCastException on the
        // cast.
        if (44 == variableId) {
            setUserData((CheckDetailViewModel) variable);
        }
        else if (13 == variableId) {
            // Neither customer nor checkDetail sets a dirty bit, so assigning them does not
            // trigger a rebind.
            this.customer = (Customer) variable;
        }
        else if (31 == variableId) {
            // the adapter is not used by this layout
            ArrayAdapter adapter = (ArrayAdapter) variable;
        }
        else if (8 == variableId) {
            this.checkDetail = (CheckDetail) variable;
        }
        else if (43 == variableId) {
            // Going through the setter rather than assigning the field is what marks bit 0x40 and
            // schedules a rebind.
            setStepData((CheckDetailViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserData(@Nullable CheckDetailViewModel UserData) {
        this.userData = UserData;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x84. Replacing userData therefore refreshes amount, checkId
            // and echeckNumber, but not the cession texts or any visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row end in one binding pass.
        super.requestRebind();
    }

    @Override
    public void setStepData(@Nullable CheckDetailViewModel2 StepData) {
        this.stepData = StepData;
        synchronized(this) {
            // Bit 0x40 is in masks 0xc3, 0xc1, 0xc0 and 0xc2. A new stepData therefore re-reads
            // both switches, re-registers both observables and rewrites every cession text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for showInfoCedente, 1 for
        // showOptionalText. Any other id returns false, meaning no rebind is asked for.
        switch (localFieldId) {
            case 0 : {
                androidx.databinding.ObservableBoolean stepDataShowInfoCedente = (androidx.databinding.ObservableBoolean) object;
                return onChangeStepDataShowInfoCedente(fieldId);
            }
            case 1 : {
                androidx.databinding.ObservableBoolean stepDataShowOptionalText = (androidx.databinding.ObservableBoolean) object;
                return onChangeStepDataShowOptionalText(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeStepDataShowInfoCedente(int fieldId) {
        // An ObservableBoolean reports set() with fieldId 0, so only a whole-value change marks
        // bit 0x1. Returning true tells the superclass to schedule a rebind. Bit 0x1 reaches only
        // masks 0xc3 and 0xc1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepDataShowOptionalText(int fieldId) {
        // Same rule for showOptionalText. It marks bit 0x2, which reaches only masks 0xc3 and
        // 0xc2, so it affects layoutOption visibility and nothing else.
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
        // Copying and zeroing the flags in one locked step means bits set by another thread during
        // this pass are kept for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckDetailViewModel userData = this.userData;
        CheckDetailViewModel2 stepData = this.stepData;
        String stepDataSubtitleOption = null;
        String stepDataTitleOption = null;
        String userDataCheckDetailFormattedAmount = null;
        String userDataCheckDetailCheckNumber = null;
        String userDataCheckDetailCheckIdentification = null;
        CheckDetail userDataCheckDetail = null;
        ObservableBoolean stepDataShowInfoCedente = null;
        boolean stepDataShowInfoCedenteGet = false;
        ObservableBoolean stepDataShowOptionalText = null;
        boolean stepDataShowOptionalTextGet = false;
        int stepDataShowInfoCedenteViewVISIBLEViewGONE = 0;
        int stepDataShowOptionalTextViewVISIBLEViewGONE = 0;
        CheckDetail stepDataCheckDetail = null;
        ArrayList<Cession> stepDataCheckDetailCessions = null;
        Cession stepDataCheckDetailCessionsGet = null;
        String stepDataCheckDetailCessionsSCessionId = null;
        String stringFormatDateServiceToDisplayStepDataCheckDetailCessionsIssueDate = null;
        Beneficiary stepDataCheckDetailCessionsBeneficiary = null;
        Issuer stepDataCheckDetailCessionsIssuer = null;
        EnumJsonStructure stepDataCheckDetailCessionsCessionStatus = null;
        String stepDataCheckDetailCessionsCessionStatusShortDesc = null;
        String stepDataCheckDetailCessionsBeneficiaryName = null;
        EnumJsonStructure stepDataCheckDetailCessionsBeneficiaryIdentificationType = null;
        String stepDataCheckDetailCessionsBeneficiaryIdentificationNumber = null;
        Address stepDataCheckDetailCessionsBeneficiaryAddress = null;
        String stepDataCheckDetailCessionsBeneficiaryAddressExactAddress = null;
        String stepDataCheckDetailCessionsBeneficiaryIdentificationTypeMnemonic = null;
        EnumJsonStructure stepDataCheckDetailCessionsIssuerIdentificationType = null;
        String stepDataCheckDetailCessionsIssuerIdentificationNumber = null;
        String stepDataCheckDetailCessionsIssuerIdentificationTypeMnemonic = null;

        // Runs when userData was replaced (0x4) or everything was invalidated (0x80). If userData
        // or its checkDetail is null, the three strings stay null and the amount, checkId and
        // echeckNumber views are given null text.
        if ((dirtyFlags & 0x84L) != 0) {

                if (userData != null) {
                    // read userData.checkDetail
                    userDataCheckDetail = userData.checkDetail;
                }


                if (userDataCheckDetail != null) {
                    // read userData.checkDetail.formattedAmount
                    userDataCheckDetailFormattedAmount = userDataCheckDetail.getFormattedAmount();
                    // read userData.checkDetail.checkIdentification
                    userDataCheckDetailCheckIdentification = userDataCheckDetail.checkIdentification;
                    // read userData.checkDetail.checkNumber
                    userDataCheckDetailCheckNumber = userDataCheckDetail.checkNumber;
                }
        }
        // Mask 0xc3 joins the three stepData groups. Example: with only bit 0x1 set, 0x1 & 0xc3
        // and 0x1 & 0xc1 are non-zero, but 0x1 & 0xc0 and 0x1 & 0xc2 are zero. So only the
        // showInfoCedente visibility is recomputed.
        if ((dirtyFlags & 0xc3L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (stepData != null) {
                        // read stepData.showInfoCedente
                        stepDataShowInfoCedente = stepData.showInfoCedente;
                    }
                    // Registering again on each pass points local field 0 at the current
                    // ObservableBoolean, so a stepData replaced by a new object is the one whose
                    // switch is watched.
                    updateRegistration(0, stepDataShowInfoCedente);


                    // A null stepData or a null showInfoCedente keeps the default false, which
                    // yields View.GONE below.
                    if (stepDataShowInfoCedente != null) {
                        // read stepData.showInfoCedente.get()
                        stepDataShowInfoCedenteGet = stepDataShowInfoCedente.get();
                    }
                // The 0x800 or 0x400 bit is added to the local copy only. mDirtyFlags was already
                // cleared, so these bits do not start another pass.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(stepDataShowInfoCedenteGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read stepData.showInfoCedente.get() ? View.VISIBLE : View.GONE
                    stepDataShowInfoCedenteViewVISIBLEViewGONE = stepDataShowInfoCedenteGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Only a new stepData (0x40) or a full invalidation (0x80) reaches this block; changes
            // to the two observables do not. Changing titleOption, subtitleOption or checkDetail
            // inside the same stepData, without calling setStepData again, leaves these texts as
            // they were.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (stepData != null) {
                        // read stepData.checkDetail
                        stepDataCheckDetail = stepData.checkDetail;
                        // read stepData.subtitleOption
                        stepDataSubtitleOption = stepData.subtitleOption;
                        // read stepData.titleOption
                        stepDataTitleOption = stepData.titleOption;
                    }


                    if (stepDataCheckDetail != null) {
                        // read stepData.checkDetail.cessions
                        stepDataCheckDetailCessions = stepDataCheckDetail.cessions;
                    }


                    // Null and empty are both checked here. An empty cessions list is handled like
                    // a null one, so get(0) is read only when an entry exists. Only the first cession
                    // is ever shown.
                    if (stepDataCheckDetailCessions != null && !stepDataCheckDetailCessions.isEmpty()) {
                        // read stepData.checkDetail.cessions.get(0)
                        stepDataCheckDetailCessionsGet = stepDataCheckDetailCessions.get(0);
                    }


                    // From here on, each nested object (beneficiary, issuer, cessionStatus,
                    // address and both identification types) is null-checked before its fields are
                    // read. A cession lacking any part leaves only the strings that depend on it
                    // null, and the rest are still shown.
                    if (stepDataCheckDetailCessionsGet != null) {
                        // read DateUtils.formatServiceDateToDisplay(stepData.checkDetail.cessions.get(0).issueDate)
                        stringFormatDateServiceToDisplayStepDataCheckDetailCessionsIssueDate = DateUtils.formatServiceDateToDisplay(stepDataCheckDetailCessionsGet.issueDate);
                        // read stepData.checkDetail.cessions.get(0).beneficiary
                        stepDataCheckDetailCessionsBeneficiary = stepDataCheckDetailCessionsGet.beneficiary;
                        // read stepData.checkDetail.cessions.get(0).issuer
                        stepDataCheckDetailCessionsIssuer = stepDataCheckDetailCessionsGet.issuer;
                        // read stepData.checkDetail.cessions.get(0).sCessionId
                        stepDataCheckDetailCessionsSCessionId = stepDataCheckDetailCessionsGet.sCessionId;
                        // read stepData.checkDetail.cessions.get(0).cessionStatus
                        stepDataCheckDetailCessionsCessionStatus = stepDataCheckDetailCessionsGet.cessionStatus;
                    }


                    if (stepDataCheckDetailCessionsBeneficiary != null) {
                        // read stepData.checkDetail.cessions.get(0).beneficiary.name
                        stepDataCheckDetailCessionsBeneficiaryName = stepDataCheckDetailCessionsBeneficiary.name;
                        // read stepData.checkDetail.cessions.get(0).beneficiary.identificationType
                        stepDataCheckDetailCessionsBeneficiaryIdentificationType = stepDataCheckDetailCessionsBeneficiary.identificationType;
                        // read stepData.checkDetail.cessions.get(0).beneficiary.identificationNumber
                        stepDataCheckDetailCessionsBeneficiaryIdentificationNumber = stepDataCheckDetailCessionsBeneficiary.identificationNumber;
                        // read stepData.checkDetail.cessions.get(0).beneficiary.address
                        stepDataCheckDetailCessionsBeneficiaryAddress = stepDataCheckDetailCessionsBeneficiary.address;
                    }
                    if (stepDataCheckDetailCessionsIssuer != null) {
                        // read stepData.checkDetail.cessions.get(0).issuer.identificationType
                        stepDataCheckDetailCessionsIssuerIdentificationType = stepDataCheckDetailCessionsIssuer.identificationType;
                        // read stepData.checkDetail.cessions.get(0).issuer.identificationNumber
                        stepDataCheckDetailCessionsIssuerIdentificationNumber = stepDataCheckDetailCessionsIssuer.identificationNumber;
                    }
                    if (stepDataCheckDetailCessionsCessionStatus != null) {
                        // read stepData.checkDetail.cessions.get(0).cessionStatus.shortDesc
                        stepDataCheckDetailCessionsCessionStatusShortDesc = stepDataCheckDetailCessionsCessionStatus.shortDesc;
                    }
                    // The two mnemonics come from different parents: the beneficiary's type feeds
                    // identificationTypeBeneficiary, and the issuer's type feeds
                    // identificationTypeLbl.
                    if (stepDataCheckDetailCessionsBeneficiaryIdentificationType != null) {
                        // read stepData.checkDetail.cessions.get(0).beneficiary.identificationType.mnemonic
                        stepDataCheckDetailCessionsBeneficiaryIdentificationTypeMnemonic = stepDataCheckDetailCessionsBeneficiaryIdentificationType.mnemonic;
                    }
                    // read stepData.checkDetail.cessions.get(0).beneficiary.address.exactAddress
                    stepDataCheckDetailCessionsBeneficiaryAddressExactAddress = stepDataCheckDetailCessionsBeneficiaryAddress != null ? stepDataCheckDetailCessionsBeneficiaryAddress.exactAddress : null;
                    // read stepData.checkDetail.cessions.get(0).issuer.identificationType.mnemonic
                    stepDataCheckDetailCessionsIssuerIdentificationTypeMnemonic = stepDataCheckDetailCessionsIssuerIdentificationType != null ? stepDataCheckDetailCessionsIssuerIdentificationType.mnemonic : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (stepData != null) {
                        // read stepData.showOptionalText
                        stepDataShowOptionalText = stepData.showOptionalText;
                    }
                    // Same re-registration for slot 1. Later set() calls on this observable come
                    // back through onFieldChange case 1.
                    updateRegistration(1, stepDataShowOptionalText);


                    // As with showInfoCedente, a null stepData or null observable leaves false, so
                    // layoutOption gets View.GONE.
                    if (stepDataShowOptionalText != null) {
                        // read stepData.showOptionalText.get()
                        stepDataShowOptionalTextGet = stepDataShowOptionalText.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(stepDataShowOptionalTextGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read stepData.showOptionalText.get() ? View.VISIBLE : View.GONE
                    stepDataShowOptionalTextViewVISIBLEViewGONE = stepDataShowOptionalTextGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // All view writes happen after all reads, in groups keyed by the same masks as the reads,
        // so a view is written only when the values it depends on were recomputed in this pass.
        // Strings left null are passed to setText as they are.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.addressBeneficiary, stepDataCheckDetailCessionsBeneficiaryAddressExactAddress);
            TextViewBindingAdapter.setText(this.date, stringFormatDateServiceToDisplayStepDataCheckDetailCessionsIssueDate);
            TextViewBindingAdapter.setText(this.identificationNumber, stepDataCheckDetailCessionsIssuerIdentificationNumber);
            TextViewBindingAdapter.setText(this.identificationNumberBeneficiary, stepDataCheckDetailCessionsBeneficiaryIdentificationNumber);
            TextViewBindingAdapter.setText(this.identificationType, stepDataCheckDetailCessionsSCessionId);
            TextViewBindingAdapter.setText(this.identificationTypeBeneficiary, stepDataCheckDetailCessionsBeneficiaryIdentificationTypeMnemonic);
            TextViewBindingAdapter.setText(this.identificationTypeLbl, stepDataCheckDetailCessionsIssuerIdentificationTypeMnemonic);
            // titleOption and subtitleOption are read directly from stepData, so they appear even
            // when checkDetail or its cessions list is null.
            TextViewBindingAdapter.setText(this.mboundView18, stepDataTitleOption);
            TextViewBindingAdapter.setText(this.mboundView19, stepDataSubtitleOption);
            TextViewBindingAdapter.setText(this.nameBeneficiary, stepDataCheckDetailCessionsBeneficiaryName);
            TextViewBindingAdapter.setText(this.state, stepDataCheckDetailCessionsCessionStatusShortDesc);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The same three fields that were read together under mask 0x84 are written together,
            // so amount and the two check numbers always come from one checkDetail.
            TextViewBindingAdapter.setText(this.amount, userDataCheckDetailFormattedAmount);
            TextViewBindingAdapter.setText(this.checkId, userDataCheckDetailCheckIdentification);
            TextViewBindingAdapter.setText(this.echeckNumber, userDataCheckDetailCheckNumber);
        }
        // All six views take one value, so they always show or hide together. Example:
        // showInfoCedente.set(true) sets bit 0x1; on the next pass 0x1 & 0xc1 is non-zero, the
        // value becomes View.VISIBLE, and all six appear.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.identificationNumber.setVisibility(stepDataShowInfoCedenteViewVISIBLEViewGONE);
            this.identificationTypeLbl.setVisibility(stepDataShowInfoCedenteViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(stepDataShowInfoCedenteViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(stepDataShowInfoCedenteViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(stepDataShowInfoCedenteViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(stepDataShowInfoCedenteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // layoutOption alone follows showOptionalText. A false value, a null observable or a
            // null stepData all give View.GONE.
            this.layoutOption.setVisibility(stepDataShowOptionalTextViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepData.showInfoCedente
        flag 1 (0x2L): stepData.showOptionalText
        flag 2 (0x4L): userData
        flag 6 (0x40L): stepData
        flag 7 (0x80L): null
        flag 8 (0x100L): stepData.showOptionalText.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): stepData.showOptionalText.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): stepData.showInfoCedente.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): stepData.showInfoCedente.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
