/*
 * Holds the views and bindable variables of a check detail screen for androidx data binding. The
 * final fields give direct access to the text views, the continue button, the containers and two
 * included sub-bindings. The three @Bindable fields hold the check entity and two click listeners.
 * A caller supplies these values through the abstract setters, and the concrete subclass decides
 * how they reach the views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

@SuppressWarnings("unused")
public abstract class CheckDetailBinding9 extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView amountTv;

  @NonNull
  public final CustomFontTextView characterTv;

  @NonNull
  public final CustomFontTextView conceptTv;

  @NonNull
  public final CustomFontButton continuarBtn;

  @NonNull
  public final CustomFontTextView dateOfIssueTv;

  /**
   * An included section with its own binding object of type DataBindingBase, not a plain view; the
   * constructor links it to this binding.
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

  /**
   * A second included section with its own binding, linked in the constructor the same way as
   * endorsementSection.
   */
  @NonNull
  public final ReferenceSectionBinding referenceSection;

  @NonNull
  public final LinearLayout sections;

  @NonNull
  public final CustomFontTextView stateTv;

  @NonNull
  public final CustomFontTextView topCaption;

  @NonNull
  public final CustomFontTextView typeCheckTv;

  /**
   * The check shown on the screen; it stays null until setCheckDetail is called, and that setter
   * also accepts null.
   */
  @Bindable
  public CheckDetail mCheckDetail;

  /**
   * The listener for the continue action; like the cancel listener below, it stays null until its
   * setter runs.
   */
  @Bindable
  public View.OnClickListener mContinueClickListener;

  @Bindable
  public View.OnClickListener mCancelClickListener;

  public CheckDetailBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView amountTv, CustomFontTextView characterTv, CustomFontTextView conceptTv,
      CustomFontButton continuarBtn, CustomFontTextView dateOfIssueTv,
      DataBindingBase endorsementSection, CustomFontTextView idCheckTv,
      CustomFontTextView issuingBankTv, CustomFontTextView issuingBusinessNameTv,
      CustomFontTextView issuingCheckTv, CustomFontTextView lastStateDateTv,
      CustomFontTextView numberAccountOfIssuingTv, CustomFontTextView numberOfCheckTv,
      CustomFontTextView paymentDateTv, CustomFontTextView postalCodeOfIssuingBranchTv,
      CustomFontTextView reasonForPaymentTv, CustomFontTextView reasonForRejectionTv,
      LinearLayout receivedContainer, ReferenceSectionBinding referenceSection,
      LinearLayout sections, CustomFontTextView stateTv, CustomFontTextView topCaption,
      CustomFontTextView typeCheckTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.characterTv = characterTv;
    this.conceptTv = conceptTv;
    this.continuarBtn = continuarBtn;
    this.dateOfIssueTv = dateOfIssueTv;
    this.endorsementSection = endorsementSection;
    // Registers the included binding as contained in this one right after the field is set, so
    // pending bindings on it are run through this parent binding rather than on their own.
    setContainedBinding(this.endorsementSection);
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
    // The same registration for the reference section; each included binding needs it, not just
    // the first.
    setContainedBinding(this.referenceSection);
    this.sections = sections;
    this.stateTv = stateTv;
    this.topCaption = topCaption;
    this.typeCheckTv = typeCheckTv;
  }

  public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);

  public abstract void setContinueClickListener(@Nullable View.OnClickListener continueClickListener);

  public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);
}
