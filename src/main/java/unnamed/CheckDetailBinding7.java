/*
 * Holds the views of a check detail layout as final fields, three of which are nested section
 * bindings. It also holds five @Bindable variables: the check detail, a received flag and three
 * click listeners. Subclasses implement the abstract setters through which callers supply those
 * variables; the constructor only stores views and links the nested bindings. Each nested section
 * is registered with setContainedBinding, which ties it to this binding as its containing binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class CheckDetailBinding7 extends ViewDataBinding {
   @NonNull
   public final CustomFontTextView account;
   @NonNull
   public final LinearLayout accountLinear;
   @NonNull
   public final CustomFontTextView amountTv;
   @NonNull
   public final CessionSectionBinding cessionSection;
   @NonNull
   public final CustomFontTextView characterTv;
   @NonNull
   public final CustomFontTextView conceptTv;
   @NonNull
   public final RelativeLayout content;
   @NonNull
   public final CustomFontTextView dateOfIssueTv;
   /**
    * Typed as DataBindingBase, unlike the other two sections, so only members of that type are
    * reachable through this field without a cast.
    */
   @NonNull
   public final DataBindingBase endorsementSection;
   @NonNull
   public final CustomFontTextView idCheckTv;
   @NonNull
   public final CustomFontTextView issuingBankTv;
   @NonNull
   public final CustomFontTextView issuingBusinessNameTv;
   @NonNull
   public final CustomFontTextView issuingCheckTv;
   @NonNull
   public final CustomFontTextView lastStateDateTv;
   @NonNull
   public final CustomFontTextView numberAccountOfIssuingTv;
   @NonNull
   public final CustomFontTextView numberOfCheckTv;
   @NonNull
   public final CustomFontTextView paymentDateTv;
   @NonNull
   public final CustomFontTextView postalCodeOfIssuingBranchTv;
   @NonNull
   public final CustomFontTextView reasonForPaymentTv;
   @NonNull
   public final CustomFontTextView reasonForRejectionTv;
   @NonNull
   public final LinearLayout receivedContainer;
   @NonNull
   public final ReferenceSectionBinding referenceSection;
   @NonNull
   public final LinearLayout sections;
   @NonNull
   public final CustomFontTextView stateTv;
   @NonNull
   public final CustomFontTextView titleAccount;
   @NonNull
   public final CustomFontTextView typeCheckTv;
   @Bindable
   public CheckDetail mCheckDetail;
   /**
    * A boxed Boolean, so it has three states: true, false and null.
    */
   @Bindable
   public Boolean mIsReceived;
   /**
    * Three separate listeners, so accept, reject and detail clicks can each be set, or cleared
    * with null, independently of the others.
    */
   @Bindable
   public View.OnClickListener mOnAcceptClick;
   @Bindable
   public View.OnClickListener mOnDetailClick;
   @Bindable
   public View.OnClickListener mOnRejectClick;

   /**
    * Arguments arrive in the same alphabetical order as the fields; bindingComponent, root and
    * localFieldCount go to ViewDataBinding unchanged.
    */
   public CheckDetailBinding7(Object bindingComponent, View root, int localFieldCount, CustomFontTextView account, LinearLayout accountLinear, CustomFontTextView amountTv, CessionSectionBinding cessionSection, CustomFontTextView characterTv, CustomFontTextView conceptTv, RelativeLayout content, CustomFontTextView dateOfIssueTv, DataBindingBase endorsementSection, CustomFontTextView idCheckTv, CustomFontTextView issuingBankTv, CustomFontTextView issuingBusinessNameTv, CustomFontTextView issuingCheckTv, CustomFontTextView lastStateDateTv, CustomFontTextView numberAccountOfIssuingTv, CustomFontTextView numberOfCheckTv, CustomFontTextView paymentDateTv, CustomFontTextView postalCodeOfIssuingBranchTv, CustomFontTextView reasonForPaymentTv, CustomFontTextView reasonForRejectionTv, LinearLayout receivedContainer, ReferenceSectionBinding referenceSection, LinearLayout sections, CustomFontTextView stateTv, CustomFontTextView titleAccount, CustomFontTextView typeCheckTv) {
      super(bindingComponent, root, localFieldCount);
      this.account = account;
      this.accountLinear = accountLinear;
      this.amountTv = amountTv;
      this.cessionSection = cessionSection;
      // Each nested binding is first stored and then passed to setContainedBinding; the same two
      // steps repeat for endorsementSection and referenceSection, so all three sections are linked
      // to this binding.
      this.setContainedBinding(cessionSection);
      this.characterTv = characterTv;
      this.conceptTv = conceptTv;
      this.content = content;
      this.dateOfIssueTv = dateOfIssueTv;
      this.endorsementSection = endorsementSection;
      this.setContainedBinding(endorsementSection);
      this.idCheckTv = idCheckTv;
      this.issuingBankTv = issuingBankTv;
      this.issuingBusinessNameTv = issuingBusinessNameTv;
      this.issuingCheckTv = issuingCheckTv;
      this.lastStateDateTv = lastStateDateTv;
      this.numberAccountOfIssuingTv = numberAccountOfIssuingTv;
      this.numberOfCheckTv = numberOfCheckTv;
      this.paymentDateTv = paymentDateTv;
      this.postalCodeOfIssuingBranchTv = postalCodeOfIssuingBranchTv;
      this.reasonForPaymentTv = reasonForPaymentTv;
      this.reasonForRejectionTv = reasonForRejectionTv;
      this.receivedContainer = receivedContainer;
      this.referenceSection = referenceSection;
      this.setContainedBinding(referenceSection);
      this.sections = sections;
      this.stateTv = stateTv;
      this.titleAccount = titleAccount;
      this.typeCheckTv = typeCheckTv;
   }

   public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);

   public abstract void setIsReceived(@Nullable Boolean isReceived);

   public abstract void setOnAcceptClick(@Nullable View.OnClickListener listener);

   public abstract void setOnDetailClick(@Nullable View.OnClickListener listener);

   public abstract void setOnRejectClick(@Nullable View.OnClickListener listener);
}
