/*
 * Abstract ViewDataBinding for a contact and payment form that exposes its views as public final
 * fields. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding. It then stores each view argument in the field of the same name, so subclasses
 * and callers reach widgets directly instead of looking them up. Inputs are EditText views paired
 * with CustomTextInputLayout wrappers. Titles and labels are CustomFontTextView, choices use
 * MaterialSpinner, and LinearLayout containers group sections.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

@SuppressWarnings("SpellCheckingInspection")
public abstract class ContactDataBinding extends ViewDataBinding {
  /**
   * NonNull is only an annotation: nothing here checks the arguments, so a null view passed in
   * would be stored as is.
   */
  @NonNull
  public final EditText areaCode;

  @NonNull
  public final CustomTextInputLayout areaCodeTil;

  @NonNull
  public final EditText cellNumber;

  @NonNull
  public final CustomTextInputLayout cellNumberTil;

  @NonNull
  public final CustomTextInputLayout completeCellNumberTil;

  @NonNull
  public final CustomFontTextView contactDataTitle;

  @NonNull
  public final EditText email;

  @NonNull
  public final CustomTextInputLayout emailReenteredTil;

  @NonNull
  public final CustomTextInputLayout emailTil;

  @NonNull
  public final CustomFontTextView mail;

  /**
   * Three MaterialSpinner fields exist: mailSpinner, paymentSpinner and phoneSpinner.
   */
  @NonNull
  public final MaterialSpinner mailSpinner;

  @NonNull
  public final LinearLayout noPreloaded;

  @NonNull
  public final LinearLayout otherEmailCont;

  @NonNull
  public final LinearLayout otherPhoneCont;

  @NonNull
  public final CustomFontTextView paymentDataTitle;

  @NonNull
  public final CustomFontTextView paymentInfo;

  @NonNull
  public final CustomFontTextView paymentLabel;

  @NonNull
  public final MaterialSpinner paymentSpinner;

  @NonNull
  public final CustomFontTextView phoneLabel;

  @NonNull
  public final MaterialSpinner phoneSpinner;

  /**
   * Fields prefixed re repeat the area code, cell number and complete-number inputs with the same
   * types, giving a second set of phone entry views.
   */
  @NonNull
  public final EditText reAreaCode;

  @NonNull
  public final CustomTextInputLayout reAreaCodeTil;

  @NonNull
  public final EditText reCellNumber;

  @NonNull
  public final CustomTextInputLayout reCellNumberTil;

  @NonNull
  public final CustomTextInputLayout reCompleteCellNumberTil;

  /**
   * Parameter order matches field order, and many neighbours share a type. Swapping two EditText
   * or CustomTextInputLayout arguments would therefore compile and silently bind the wrong view.
   */
  public ContactDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText areaCode, CustomTextInputLayout areaCodeTil, EditText cellNumber,
      CustomTextInputLayout cellNumberTil, CustomTextInputLayout completeCellNumberTil,
      CustomFontTextView contactDataTitle, EditText email,
      CustomTextInputLayout emailReenteredTil, CustomTextInputLayout emailTil,
      CustomFontTextView mail, MaterialSpinner mailSpinner, LinearLayout noPreloaded,
      LinearLayout otherEmailCont, LinearLayout otherPhoneCont,
      CustomFontTextView paymentDataTitle, CustomFontTextView paymentInfo,
      CustomFontTextView paymentLabel, MaterialSpinner paymentSpinner,
      CustomFontTextView phoneLabel, MaterialSpinner phoneSpinner, EditText reAreaCode,
      CustomTextInputLayout reAreaCodeTil, EditText reCellNumber,
      CustomTextInputLayout reCellNumberTil, CustomTextInputLayout reCompleteCellNumberTil) {
    // _localFieldCount is forwarded unchanged; this class declares no observable fields of its
    // own.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCode = areaCode;
    this.areaCodeTil = areaCodeTil;
    this.cellNumber = cellNumber;
    this.cellNumberTil = cellNumberTil;
    this.completeCellNumberTil = completeCellNumberTil;
    this.contactDataTitle = contactDataTitle;
    this.email = email;
    this.emailReenteredTil = emailReenteredTil;
    this.emailTil = emailTil;
    this.mail = mail;
    this.mailSpinner = mailSpinner;
    this.noPreloaded = noPreloaded;
    this.otherEmailCont = otherEmailCont;
    this.otherPhoneCont = otherPhoneCont;
    this.paymentDataTitle = paymentDataTitle;
    this.paymentInfo = paymentInfo;
    this.paymentLabel = paymentLabel;
    this.paymentSpinner = paymentSpinner;
    this.phoneLabel = phoneLabel;
    this.phoneSpinner = phoneSpinner;
    this.reAreaCode = reAreaCode;
    this.reAreaCodeTil = reAreaCodeTil;
    this.reCellNumber = reCellNumber;
    this.reCellNumberTil = reCellNumberTil;
    this.reCompleteCellNumberTil = reCompleteCellNumberTil;
  }
}
