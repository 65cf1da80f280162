/*
 * Binds a Cession into five text views: the formatted issue date, issuer name, beneficiary name
 * and status description, each prefixed with a resource label and a space, plus a
 * repudiation-reason line. setCession or invalidateAll raises a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under lock and walks the cession with null checks. It
 * then sets the 0x4 or 0x8 bit from whether the reason is an empty string, which decides between a
 * fixed message and label plus reason. Two of the views are held here as mboundView2 and
 * mboundView4 rather than by the superclass.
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
import ar.bramevan.communication.services.common.entities.Cession;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.Issuer;
import ar.bramevan.custom.widget.CustomFontTextView;

public class CessionDetailBinding2
    extends CessionDetailBinding {

    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because no view is mapped by ID; mapBindings fills all six slots through its own
     * lookup.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    public CessionDetailBinding2(@Nullable
    DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CessionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 0 and 5 go to the superclass; slots 2 and 4 are kept below as mboundView2
        // and mboundView4.
        super(bindingComponent, root, 0
            , (CustomFontTextView) bindings[1]
            , (CustomFontTextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (CustomFontTextView) bindings[5]
            );
        this.cessionDate.setTag(null);
        this.cessionIssuer.setTag(null);
        // Unlike the other views, the root container gets a string-resource tag instead of null.
        this.cessionSectionDetailContent.setTag(cessionSectionDetailContent.getResources().getString(2131952762));
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.motive.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only 0x2 and schedules the first pass. With no cession yet,
        // the labelled strings are still built from null parts.
        invalidateAll();
    }

    // 0x1: cession changed, 0x2: invalidate all, 0x4: motive has text, 0x8: motive is empty
    public long mDirtyFlags = -1L;
    /**
     * Assigning 0x2 drops a pending 0x1, which the 0x3 mask in executeBindings treats the same
     * way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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

    /**
     * Accepts only variable id 6, the id setCession passes to notifyPropertyChanged; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setCession((Cession) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCession(@Nullable Cession cession) {
        this.mCession = cession;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so edits inside an already-set Cession show only after setCession or
     * invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a concurrent setCession raises a new
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cessionIssuerNameValue = null;
        String cessionBeneficiaryValue = null;
        Cession cession = this.mCession;
        String motiveTextVal = null;
        String cessionStatusValue = null;
        String cessionMotive = null;
        String cessionBeneficiaryName = null;
        boolean motiveCessionEmpty = false;
        String cessionIssueDate = null;
        EnumJsonStructure cessionStatus = null;
        String cessionIssuerName = null;
        String cessionDateValue = null;
        Beneficiary cessionBeneficiary = null;
        String cessionMotiveValue = null;
        String cessionStatusDesc = null;
        Issuer issuer = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cession != null) {
                    // read cession.cessionStatus
                    cessionStatus = cession.cessionStatus;
                    // read the formatted cession.issueDate
                    cessionIssueDate = DateUtils.formatDateTime(cession.issueDate);
                    // read cession.beneficiary
                    cessionBeneficiary = cession.beneficiary;
                    // read cession.issuer
                    issuer = cession.issuer;
                    // read cession.repudiationReason
                    cessionMotive = cession.repudiationReason;
                }


                if (cessionStatus != null) {
                    // read cession.cessionStatus.shortDesc
                    cessionStatusDesc = cessionStatus.shortDesc;
                }
                cessionDateValue = cessionDate.getResources().getString(R.string.fechayhora) + " " + cessionIssueDate;
            // read cession.repudiationReason == ""
            motiveCessionEmpty = "".equals(cessionMotive);
            // Only an exactly empty reason counts as empty; a null reason, including one from a
            // null cession, or whitespace takes the 0x4 branch. These bits go only into the local
            // copy, so they steer this pass and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(motiveCessionEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (cessionBeneficiary != null) {
                    // read cession.beneficiary.name
                    cessionBeneficiaryName = cessionBeneficiary.name;
                }
                if (issuer != null) {
                    // read cession.issuer.name
                    cessionIssuerName = issuer.name;
                }
                // Each line is label + " " + value; for example, a status whose shortDesc is S
                // gives the status label, a space, then S.
                cessionStatusValue = mboundView4.getResources().getString(2131955700) + " " + cessionStatusDesc;
                cessionBeneficiaryValue = mboundView2.getResources().getString(2131952203) + " " + cessionBeneficiaryName;
                cessionIssuerNameValue = cessionIssuer.getResources().getString(2131952501) + " " + cessionIssuerName;
        }
        // Built only when the reason is not empty, so no labelled text is made when the fixed
        // message will be shown.
        if ((dirtyFlags & 0x4L) != 0) {


                cessionMotiveValue = motive.getResources().getString(2131954420) + " " + cessionMotive;
        }

        // Example: a reason of "" shows the fixed message, while a reason R shows the motive
        // label, a space and R.
        if ((dirtyFlags & 0x3L) != 0) {

            if (motiveCessionEmpty) {
                motiveTextVal = motive.getResources().getString(2131954421);
            }
            else {
                motiveTextVal = cessionMotiveValue;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cessionDate, cessionDateValue);
            TextViewBindingAdapter.setText(this.cessionIssuer, cessionIssuerNameValue);
            TextViewBindingAdapter.setText(this.mboundView2, cessionBeneficiaryValue);
            TextViewBindingAdapter.setText(this.mboundView4, cessionStatusValue);
            TextViewBindingAdapter.setText(this.motive, motiveTextVal);
        }
    }
    /**
     * Views from slots 2 and 4 that show the beneficiary and status lines; the superclass has no
     * field for them, so this class keeps them.
     */
    @NonNull
    public final CustomFontTextView mboundView2;
    @NonNull
    public final CustomFontTextView mboundView4;
}
