/*
 * Holds direct references to the views of a form built from labels, spinners, text inputs, a
 * switch and a tag with a message, so callers can read and update them without looking views up by
 * id. ViewDataBinding keeps the root view and the observed-field slots. Each public field is set
 * once in the constructor and cannot be reassigned, since all are final. Most inputs appear as a
 * CustomFontTextView label next to a spinner, input layout or EditText.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ChequeFormBinding extends ViewDataBinding {
  /**
   * Typed as TextView rather than as a button class, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView agregarBtn;

  @NonNull
  public final CustomFontTextView beneficiaryIdnumberLabel;

  @NonNull
  public final CustomTextInputLayout beneficiaryIdnumberText;

  @NonNull
  public final CustomFontTextView beneficiaryIdtypeLabel;

  /**
   * One of six MaterialSpinner fields, alongside cantChequeSpinner, caracterSpinner,
   * conceptoSpinner, cuentaSpinner and tipoChequeSpinner.
   */
  @NonNull
  public final MaterialSpinner beneficiaryIdtypeSpinner;

  @NonNull
  public final MaterialSpinner cantChequeSpinner;

  @NonNull
  public final CustomFontTextView cantTitleChequeLabel;

  @NonNull
  public final CustomFontTextView caracterLabel;

  @NonNull
  public final MaterialSpinner caracterSpinner;

  @NonNull
  public final CustomFontTextView conceptoLabel;

  @NonNull
  public final MaterialSpinner conceptoSpinner;

  @NonNull
  public final CustomFontButton continuarBtn;

  @NonNull
  public final MaterialSpinner cuentaSpinner;

  /**
   * Declared as a plain EditText, while importeText is a separate CustomTextInputLayout field.
   */
  @NonNull
  public final EditText etImporte;

  /**
   * Declared only as View, so any view type in the layout fits and only View methods are usable
   * without a cast.
   */
  @NonNull
  public final View fechaPagoButton;

  @NonNull
  public final CustomFontTextView fechaPagoLabel;

  /**
   * The only input layout here typed as the Material TextInputLayout; importeText and
   * beneficiaryIdnumberText use CustomTextInputLayout.
   */
  @NonNull
  public final TextInputLayout fechaPagoText;

  @NonNull
  public final ConstraintLayout form;

  @NonNull
  public final CustomFontTextView importeLabel;

  @NonNull
  public final CustomTextInputLayout importeText;

  @NonNull
  public final TextView infoAcount;

  @NonNull
  public final ImageView infoTip;

  @NonNull
  public final LinearLayout linearCantCheques;

  @NonNull
  public final CustomFontTextView maxEcheqMessage;

  @NonNull
  public final CardView maxEcheqTag;

  @NonNull
  public final SwitchCompat multichequeSwitch;

  /**
   * referenciaCodigo and referenciaValor are two separate EditText fields, with referenciaTitle
   * and referenciasLayout as the related title and layout fields.
   */
  @NonNull
  public final EditText referenciaCodigo;

  @NonNull
  public final CustomFontTextView referenciaTitle;

  @NonNull
  public final EditText referenciaValor;

  @NonNull
  public final LinearLayout referenciasLayout;

  @NonNull
  public final CustomFontTextView spinnerLabel;

  @NonNull
  public final LinearLayout switchCont;

  @NonNull
  public final CustomFontTextView tipoChequeLabel;

  @NonNull
  public final MaterialSpinner tipoChequeSpinner;

  public ChequeFormBinding(Object dataBindingComponent, View root, int localFieldCount,
                                     TextView agregarBtn, CustomFontTextView beneficiaryIdnumberLabel,
                                     CustomTextInputLayout beneficiaryIdnumberText,
                                     CustomFontTextView beneficiaryIdtypeLabel,
                                     MaterialSpinner beneficiaryIdtypeSpinner,
                                     MaterialSpinner cantChequeSpinner,
                                     CustomFontTextView cantTitleChequeLabel,
                                     CustomFontTextView caracterLabel, MaterialSpinner caracterSpinner,
                                     CustomFontTextView conceptoLabel, MaterialSpinner conceptoSpinner,
                                     CustomFontButton continuarBtn, MaterialSpinner cuentaSpinner,
                                     EditText etImporte, View fechaPagoButton,
                                     CustomFontTextView fechaPagoLabel, TextInputLayout fechaPagoText,
                                     ConstraintLayout form, CustomFontTextView importeLabel,
                                     CustomTextInputLayout importeText, TextView infoAcount,
                                     ImageView infoTip, LinearLayout linearCantCheques,
                                     CustomFontTextView maxEcheqMessage, CardView maxEcheqTag,
                                     SwitchCompat multichequeSwitch, EditText referenciaCodigo,
                                     CustomFontTextView referenciaTitle, EditText referenciaValor,
                                     LinearLayout referenciasLayout, CustomFontTextView spinnerLabel,
                                     LinearLayout switchCont, CustomFontTextView tipoChequeLabel,
                                     MaterialSpinner tipoChequeSpinner) {
    // ViewDataBinding keeps root as the binding's root view and uses localFieldCount to size its
    // table of observed local fields, so the count must match the observable fields a subclass
    // tracks.
    super(dataBindingComponent, root, localFieldCount);
    this.agregarBtn = agregarBtn;
    this.beneficiaryIdnumberLabel = beneficiaryIdnumberLabel;
    this.beneficiaryIdnumberText = beneficiaryIdnumberText;
    this.beneficiaryIdtypeLabel = beneficiaryIdtypeLabel;
    this.beneficiaryIdtypeSpinner = beneficiaryIdtypeSpinner;
    this.cantChequeSpinner = cantChequeSpinner;
    this.cantTitleChequeLabel = cantTitleChequeLabel;
    this.caracterLabel = caracterLabel;
    this.caracterSpinner = caracterSpinner;
    this.conceptoLabel = conceptoLabel;
    this.conceptoSpinner = conceptoSpinner;
    this.continuarBtn = continuarBtn;
    this.cuentaSpinner = cuentaSpinner;
    this.etImporte = etImporte;
    this.fechaPagoButton = fechaPagoButton;
    this.fechaPagoLabel = fechaPagoLabel;
    this.fechaPagoText = fechaPagoText;
    this.form = form;
    this.importeLabel = importeLabel;
    this.importeText = importeText;
    this.infoAcount = infoAcount;
    this.infoTip = infoTip;
    this.linearCantCheques = linearCantCheques;
    this.maxEcheqMessage = maxEcheqMessage;
    this.maxEcheqTag = maxEcheqTag;
    this.multichequeSwitch = multichequeSwitch;
    this.referenciaCodigo = referenciaCodigo;
    this.referenciaTitle = referenciaTitle;
    this.referenciaValor = referenciaValor;
    this.referenciasLayout = referenciasLayout;
    this.spinnerLabel = spinnerLabel;
    this.switchCont = switchCont;
    this.tipoChequeLabel = tipoChequeLabel;
    this.tipoChequeSpinner = tipoChequeSpinner;
  }

}
